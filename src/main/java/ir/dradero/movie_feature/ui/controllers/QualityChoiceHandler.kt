/*
 * Maps a chosen index to a link and asks the activity to switch quality.
 */
package ir.dradero.movie_feature.ui.controllers

import ir.dradero.common.models.Link

class QualityChoiceHandler(
    private val available: List<Link>,
    private val activity: PlayerActivity,
) : (Int) -> Unit {
    override fun invoke(
        i: Int,
    ) {
        // An out-of-range index does nothing.
        available.getOrNull(i)?.let { link ->
            with(this@QualityChoiceHandler.activity) {
                // sameContent is checked first and its result passed along.
                switchQuality(link, sameContent(link))
            }
        }
    }
}
