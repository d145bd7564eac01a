/*
 * Supplies ViewModel CreationExtras in a fixed order. It uses the caller's producer if one is
 * given. Otherwise it uses the owner's default extras when the owner provides a default factory,
 * and otherwise CreationExtras.Empty.
 */
package ir.dradero.movie_feature.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtras19(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras{
    override fun invoke(): CreationExtras {
        // Reading ownerDelegate.value here resolves the lazy owner.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
