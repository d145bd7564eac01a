/*
 * Describes one category for display; poster and fullSize are optional and default to null and
 * false.
 */
package ir.dradero.common.models

data class Category(
    val categoryId: Int,
    val poster: String? = null,
    val title: String,
    val fullSize: Boolean = false
)
