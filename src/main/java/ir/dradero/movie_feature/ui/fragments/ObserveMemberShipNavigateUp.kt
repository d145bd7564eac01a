/*
 * A callback that navigates up one step in the fragment's navigation controller when invoked.
 */
package ir.dradero.movie_feature.ui.fragments

import androidx.navigation.fragment.findNavController

class ObserveMemberShipNavigateUp(private val fragment: MovieFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
