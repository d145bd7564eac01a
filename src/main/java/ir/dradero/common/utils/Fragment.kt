/*
 * Starts the given activity class from a fragment's host activity, and by default follows it with
 * a fade transition.
 */
package ir.dradero.common.utils

import android.content.Intent
import androidx.fragment.app.Fragment

fun Fragment.startActivity(activity: Class<*>, withTransition: Boolean = true) {
    requireActivity().startActivity(Intent(requireActivity(), activity))
    if (withTransition) fadeTransition()
}
