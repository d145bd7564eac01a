/*
 * Reflects subtitle download state: marks subtitles downloaded if any path exists and stores the
 * paths.
 */
package ir.dradero.movie_feature.ui.controllers

import android.view.View

class SubtitleDownloadListener(private val activity: PlayerActivity) : (Boolean, List<String>) -> Unit {
    override fun invoke(downloading: Boolean, paths: List<String>) {
        activity.setSubtitleDownloaded(paths.isNotEmpty())
        activity.setDownloadedSubtitles(paths)
        // While downloading, the progress view shows and the grid icon hides, and the reverse when
        // done.
        activity.binding.subtitleProgress?.visibility = if (downloading) View.VISIBLE else View.GONE
        activity.binding.imgGrid?.visibility = if (downloading) View.GONE else View.VISIBLE
    }
}
