/*
 * Runs block once after mills milliseconds. The one-second ticks do nothing, and no handle is
 * returned, so the timer cannot be cancelled.
 */
package ir.dradero.common.utils

import android.os.CountDownTimer

fun timer(mills: Long = 2000 /*ms*/, block: () -> Unit) {
    object : CountDownTimer(mills, 1000) {
        override fun onTick(millisUntilFinished: Long) { }

        override fun onFinish() {
            block()
        }
    }.start()
}
