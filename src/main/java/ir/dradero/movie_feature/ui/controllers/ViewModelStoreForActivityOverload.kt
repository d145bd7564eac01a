/*
 * Hands out the activity's view-model store through a function, fetched again whenever invoked.
 */
package ir.dradero.movie_feature.ui.controllers

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreForActivityOverload(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
