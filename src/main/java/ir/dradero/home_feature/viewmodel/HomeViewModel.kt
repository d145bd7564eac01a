/*
 * Declares an Android ViewModel that has no state or methods of its own.
 */
package ir.dradero.home_feature.viewmodel

import androidx.lifecycle.ViewModel

class HomeViewModel :
    ViewModel()
