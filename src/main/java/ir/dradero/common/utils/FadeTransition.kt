/*
 * Apply the platform fade-in and fade-out animations to the pending transition, from an activity
 * or from a fragment's host.
 */
package ir.dradero.common.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

fun AppCompatActivity.fadeTransition() {
    overridePendingTransition(
        android.R.anim.fade_in,
        android.R.anim.fade_out,
    )
}

fun Fragment.fadeTransition() {
    // requireActivity throws if the fragment is not attached.
    requireActivity().overridePendingTransition(
        android.R.anim.fade_in,
        android.R.anim.fade_out,
    )
}
