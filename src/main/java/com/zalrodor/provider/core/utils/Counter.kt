/*
 * Wraps a CountDownTimer so that one callback receives each tick and the end as CounterState
 * values. start builds and runs the timer, and stop cancels it.
 */
package com.zalrodor.provider.core.utils

import android.os.CountDownTimer

class Counter {
    private var timer: CountDownTimer? = null

    companion object {
        const val UNIT_SEC = 1000L
    }

    fun stop() {
        timer?.cancel()
    }

    fun start(
        remaining: Long, interval: Long = UNIT_SEC, action: (CounterState) -> Unit
    ) {
        // A Counter runs at most one timer. stop cancels it but keeps the reference, so a later
        // start on the same instance returns here.
        if (timer != null) return
        timer = object : CountDownTimer(remaining, interval) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, remaining 5000 with interval 1000 reports roughly 5000, 4000 and so
                // on in milliseconds, then Finish, which carries a null value.
                action(CounterState.Tick(millisUntilFinished))
            }

            override fun onFinish() {
                action(CounterState.Finish)
            }
        }
        timer?.start()
    }

    sealed class CounterState(val value: Long?) {
        class Tick(value: Long) : CounterState(value)
        object Finish : CounterState(null)
    }
}
