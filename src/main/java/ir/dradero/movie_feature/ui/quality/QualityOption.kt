/*
 * Holds one selectable quality entry: key, group, title and two flags.
 */
package ir.dradero.movie_feature.ui.quality

data class QualityOption(
    val key: Int,
    val group: String,
    val title: String,
    val current: Boolean,
    val resume: Boolean
)
