/*
 * Supplies the activity's default view-model factory as a function, reading it on each call rather
 * than at construction.
 */
package ir.dradero.movie_feature.ui.controllers

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryForActivity(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
