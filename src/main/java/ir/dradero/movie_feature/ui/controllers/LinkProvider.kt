/*
 * Exposes the activity's current link as a function, read fresh each call.
 */
package ir.dradero.movie_feature.ui.controllers

class LinkProvider(private val activity: PlayerActivity) : () -> String? {
    override fun invoke(): String? {
        return activity.link
    }
}
