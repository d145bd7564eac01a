/*
 * Tests whether a value is ExoPlayer's invalid HTTP response-code exception; null yields false.
 */
package ir.dradero.movie_feature.ui.controllers

import com.google.android.exoplayer2.upstream.HttpDataSource

class InvalidResponseCodeFilter {
    operator fun invoke(
        error: Any?,
    ) = error is HttpDataSource.InvalidResponseCodeException
}
