/*
 * Supplies the activity's view-model store as a function, looking it up on each call.
 */
package ir.dradero.movie_feature.ui.controllers

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreForActivity(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
