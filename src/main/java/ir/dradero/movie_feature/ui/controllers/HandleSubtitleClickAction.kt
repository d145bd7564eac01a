package ir.dradero.movie_feature.ui.controllers

/**
 * Has no state and no effect, so calling it any number of times changes nothing.
 */
class HandleSubtitleClickAction {
    // Intentionally does nothing
    operator fun invoke() {}
}
