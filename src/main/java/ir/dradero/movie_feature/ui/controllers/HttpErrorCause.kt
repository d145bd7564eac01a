/*
 * Returns the throwable's cause, or null when it has none.
 */
package ir.dradero.movie_feature.ui.controllers

class HttpErrorCause {
    operator fun invoke(
        error: Throwable,
    ) = error.cause
}
