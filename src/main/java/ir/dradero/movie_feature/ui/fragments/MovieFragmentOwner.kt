/*
 * Function object that returns the same wrapped fragment on every call.
 */
package ir.dradero.movie_feature.ui.fragments

import androidx.fragment.app.Fragment

internal class MovieFragmentOwner(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
