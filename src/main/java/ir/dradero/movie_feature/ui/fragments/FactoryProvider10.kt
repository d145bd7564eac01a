/*
 * Picks the ViewModel factory: the owner's default factory when the lazily resolved owner provides
 * one, otherwise the given fragment's own default factory. Reading ownerDelegate.value initializes
 * the lazy owner.
 */
package ir.dradero.movie_feature.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner

internal class FactoryProvider10(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> Factory{
    override fun invoke(): Factory {
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory

    }
}
