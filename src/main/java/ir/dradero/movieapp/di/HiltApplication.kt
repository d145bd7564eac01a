/*
 * Serves as the application class that Hilt uses as its root.
 */
package ir.dradero.movieapp.di

import android.app.Application

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class HiltApplication : Hilt_HiltApplication() {

}
