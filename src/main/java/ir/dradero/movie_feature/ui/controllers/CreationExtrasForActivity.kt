/*
 * Supplies view-model creation extras as a function, using the caller's producer when one is given
 * and the activity's defaults otherwise.
 */
package ir.dradero.movie_feature.ui.controllers

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasForActivity(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Only a null producer selects the defaults, because a producer's result is non-null by
        // type.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
