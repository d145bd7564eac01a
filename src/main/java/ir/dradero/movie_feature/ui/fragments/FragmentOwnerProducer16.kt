/*
 * A zero-argument function that returns the fragment it was constructed with on every call.
 */
package ir.dradero.movie_feature.ui.fragments

import androidx.fragment.app.Fragment

internal class FragmentOwnerProducer16<T : Fragment>(private val fragment: T) : () -> T{
    override fun invoke(): T  = fragment
}
