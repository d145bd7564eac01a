/*
 * Counts down a sleep period, refreshing the activity's label each minute and telling the activity
 * to finish when time runs out.
 */
package ir.dradero.movie_feature.ui.controllers

import android.os.CountDownTimer

class SleepCountDownTimer(
    millisInFuture: Long,
    private val activity: PlayerActivity,
) : CountDownTimer(millisInFuture, 60_000L) {
    override fun onTick(left: Long) {
        scheduleSleepTimerUpdateLabel(activity, left)
    }

    override fun onFinish() {
        activity.finishSleepTimer()
    }
}
