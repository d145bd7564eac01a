/*
 * Stops playback, rewinds and releases the player; it can't play again afterwards.
 */
package ir.dradero.common.utils

import com.google.android.exoplayer2.ExoPlayer

fun ExoPlayer.exit() {
    this.playWhenReady = false
    this.pause()
    this.stop()
    this.seekTo(0)
    this.release()
}
