// Stand-in for BubbleSeekBar (com.xw.repo), which no registry here serves: a SeekBar whose steps
// (android:max) span the float range android:valueFrom..android:valueTo, reporting each change
// to its listener.
package com.xw.repo

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import kotlin.math.roundToInt

class BubbleSeekBar(context: Context, attrs: AttributeSet? = null) : SeekBar(context, attrs) {
    private val from: Float
    private val to: Float
    var onProgressChangedListener: OnProgressChangedListener? = null

    init {
        val range = intArrayOf(android.R.attr.valueFrom, android.R.attr.valueTo).sortedArray()
        val values = context.obtainStyledAttributes(attrs, range)
        from = values.getFloat(range.indexOf(android.R.attr.valueFrom), 0f)
        to = values.getFloat(range.indexOf(android.R.attr.valueTo), 100f)
        values.recycle()
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val value = progressFloat
                onProgressChangedListener?.onProgressChanged(this@BubbleSeekBar, value.roundToInt(), value, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    private val progressFloat: Float get() = from + (to - from) * progress / max.coerceAtLeast(1)

    /**
     * This stub's listener has only the per-change callback; the library's listener also declares
     * getProgressOnActionUp and getProgressOnFinally, which nothing here ever calls.
     */
    interface OnProgressChangedListener {
        fun onProgressChanged(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float, fromUser: Boolean)
    }

    open class OnProgressChangedListenerAdapter : OnProgressChangedListener {
        override fun onProgressChanged(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float, fromUser: Boolean) {}
    }
}
