/*
 * Supplies one app-wide SharedPreferences, taken from the application context through getShared,
 * which the "normal" Retrofit provider takes as a dependency.
 */
package ir.dradero.common.di

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import ir.dradero.common.utils.getShared
import javax.inject.Singleton

@Module
class Shared {
    @Provides
    @Singleton
    fun provideShared(@ApplicationContext context: Context): SharedPreferences =
        context.getShared()
}
