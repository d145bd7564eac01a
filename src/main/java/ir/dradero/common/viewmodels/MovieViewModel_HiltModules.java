/*
 * Registers MovieViewModel with Hilt: BindsModule binds it into the view model map under its fully
 * qualified class name, and KeyModule adds that name to the key set.
 */
package ir.dradero.common.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MovieViewModel_HiltModules {
  private MovieViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("ir.dradero.common.viewmodels.MovieViewModel")
    public abstract ViewModel binds(MovieViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds so that both registrations name the same
      // view model.
      return "ir.dradero.common.viewmodels.MovieViewModel";
    }
  }
}
