/*
 * Wraps an owner producer and calls it afresh on every invoke, with no caching.
 */
package ir.dradero.movie_feature.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

internal class MovieFragmentOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
