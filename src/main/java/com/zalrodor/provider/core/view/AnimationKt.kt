/*
 * Starts view animations immediately and returns them. fadeAnimation runs a one-shot alpha fade on
 * the view, and valueAnimation feeds floats between two values to an update listener for the given
 * milliseconds.
 */
@file:JvmName("AnimationKt")

package com.zalrodor.provider.core.view

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

fun View.fadeAnimation(
    from: Float = 0F,
    to: Float = 1F,
    duration: Int = 500,
    isReverse: Boolean = false,
    listener: Animation.AnimationListener? = null
): Animation {
    // Reversing only swaps the ends, so the default 0-to-1 fade-in becomes a 1-to-0 fade-out.
    val animation =
        if (isReverse) AlphaAnimation(to, from)
        else AlphaAnimation(from, to)
    animation.duration = duration.toLong()
    // Keeps the final alpha after the animation ends, so a faded-out view stays invisible.
    animation.fillAfter = true
    this.startAnimation(animation)
    listener?.let { animation.setAnimationListener(it) }
    return animation
}

fun View.valueAnimation(
    from: Float, to: Float, duration: Int = 500,
    listener: ValueAnimator.AnimatorUpdateListener
): ValueAnimator {
    val animation = ValueAnimator.ofFloat(from, to).apply {
        this.duration = duration.toLong()
        addUpdateListener(listener)
    }
    animation.start()
    return animation
}
