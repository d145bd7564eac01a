/*
 * Hands out the activity's default view-model provider factory through a function, looked up
 * afresh whenever it is invoked.
 */
package ir.dradero.movie_feature.ui.controllers

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryForActivityOverload(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
