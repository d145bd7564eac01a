/*
 * Chooses the ViewModelProvider.Factory: the lazily resolved owner's default factory when that
 * owner offers defaults, otherwise the fragment's own default factory, so a plain
 * ViewModelStoreOwner still gets a factory.
 */
package ir.dradero.movie_feature.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class MovieFragmentFactory(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
