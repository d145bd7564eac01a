/*
 * Calls the producer and casts the result to ViewModelStoreOwner. A null result or any other type
 * throws.
 */
package ir.dradero.movie_feature.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

internal class StoreOwnerProducer17(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner{
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
