/*
 * Throttles clicks: a click reaches onClick(view, limit) only while the view is clickable, and
 * then the view is disabled and re-enabled RATE_LIMIT seconds later, which is 2000 ms with the
 * default of 2.
 */
package com.zalrodor.provider.core.view

import android.view.View

interface OnClickRateLimitListener : View.OnClickListener {
    companion object {
        var RATE_LIMIT = 2 // default 2 seconds
    }

    fun onClick(view: View, limit: Int)

    override fun onClick(v: View?) {
        v?.let {
            if (it.isClickable) {
                onClick(it, RATE_LIMIT)
                it.isClickable = false
            }
            // re-enable clicks once the rate limit has passed
            it.postDelayed({ it.isClickable = true }, RATE_LIMIT.times(1000).toLong())
        }
    }

    /**
     * RATE_LIMIT lives in the companion, so this changes the limit for every implementer.
     */
    fun setRateLimit(duration: Int) {
        RATE_LIMIT = duration
    }
}
