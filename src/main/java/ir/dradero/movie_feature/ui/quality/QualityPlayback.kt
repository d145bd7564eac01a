package ir.dradero.movie_feature.ui.quality

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

/**
 * Swaps an ExoPlayer's media for another quality and keeps at most one pending listener attached
 * to one player.
 */
class QualityPlayback {
    private var owner: ExoPlayer? = null
    private var listener: Player.Listener? = null

    fun replace(
        player: ExoPlayer,
        url: String,
        mediaId: String,
        resume: Boolean,
        keepSubtitle: Boolean
    ): Long {
        // Any listener left from an earlier swap is detached first so two observers never correct
        // the same player.
        close()
        val position = PlaybackChoices.resumePosition(
            player.currentPosition,
            resume,
            player.isCurrentMediaItemLive
        )
        // Play/pause state and subtitle tracks are read before setMediaItem replaces the current
        // item.
        val play = player.playWhenReady
        val subtitles = player.currentMediaItem
            ?.localConfiguration
            ?.subtitleConfigurations
        val item = MediaItem.Builder()
            .setUri(url)
            .setMediaId(mediaId)
            .apply {
                if (keepSubtitle && !subtitles.isNullOrEmpty()) {
                    setSubtitleConfigurations(subtitles)
                }
            }
            .build()
        // One-shot listener: once ready, pull the position back inside the new media's duration, then detach.
        val observer = object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_READY) {
                    // When the new media is shorter than the saved position, it seeks 500 ms
                    // before the end, and never below zero.
                    if (player.duration > 0L && position >= player.duration) {
                        player.seekTo((player.duration - 500L).coerceAtLeast(0L))
                    }
                    // The listener removes itself on the first ready state or error, so later
                    // seeks or buffering are left alone.
                    close()
                }
            }

            override fun onPlayerError(error: PlaybackException) = close()
        }
        // Owner and listener are stored before addListener so close can always detach what was
        // added.
        owner = player
        listener = observer
        player.addListener(observer)
        player.setMediaItem(item, position)
        player.prepare()
        player.playWhenReady = play
        // Returns the position actually requested, before any clamp made once the media is ready.
        return position
    }

    fun close() {
        val player = owner
        val observer = listener
        owner = null
        listener = null
        if (player != null && observer != null) player.removeListener(observer)
    }
}
