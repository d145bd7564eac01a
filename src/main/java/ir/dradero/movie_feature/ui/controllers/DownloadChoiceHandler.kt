/*
 * Turns a chosen list index into a download request, passing the link, its subtitle and a display
 * name to DownloadActions with the activity as context.
 */
package ir.dradero.movie_feature.ui.controllers

import ir.dradero.common.models.Link
import ir.dradero.common.utils.DownloadActions

class DownloadChoiceHandler(
    private val available: List<Link>,
    private val activity: PlayerActivity,
) : (Int) -> Unit {
    override fun invoke(
        i: Int,
    ) {
        // An index outside the list is ignored without error.
        available.getOrNull(i)?.let { link ->
            with(this@DownloadChoiceHandler.activity) {
                // The name joins movieTitle and the link title, and trim drops the spare space
                // when either is blank.
                DownloadActions.choose(
                    this,
                    link.link,
                    link.subtitle,
                    "$movieTitle ${link.title}".trim(),
                )
            }
        }
    }
}
