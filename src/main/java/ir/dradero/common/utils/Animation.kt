/*
 * Extensions that animate a view, either by loading and playing an animation resource or by
 * spinning the view one full turn at constant speed.
 */
package ir.dradero.common.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

fun View.startAnimation(anim: Int = android.R.anim.slide_in_left) {
    startAnimation(AnimationUtils.loadAnimation(context, anim))
}

fun View.animateRotation(duration: Long = 350) {
    // A pivot of 0.5 relative to the view itself places the rotation center in the middle of the
    // view.
    val rotate = RotateAnimation(
        0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
    )
    rotate.duration = duration
    rotate.interpolator = LinearInterpolator()
    startAnimation(rotate)
}
