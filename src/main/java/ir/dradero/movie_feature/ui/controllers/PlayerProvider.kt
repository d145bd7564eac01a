/*
 * Exposes the activity's current ExoPlayer, which may be null, as a function read anew on every
 * call.
 */
package ir.dradero.movie_feature.ui.controllers

import com.google.android.exoplayer2.ExoPlayer

class PlayerProvider(private val activity: PlayerActivity) : () -> ExoPlayer? {
    override fun invoke(): ExoPlayer? {
        return activity.player
    }
}
