/*
 * Clears and hides the subtitle text when cues are null; non-null cues leave the view untouched.
 */
package ir.dradero.movie_feature.ui.controllers

import ir.dradero.common.utils.hide

class SubtitleTextUpdater(private val activity: PlayerActivity) : (String?) -> Unit {
    override fun invoke(cues: String?) {
        if (cues == null) {
            activity.binding.subtitleText?.text = ""
            activity.binding.subtitleText?.hide()
        }
    }
}
