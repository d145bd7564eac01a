/*
 * Registers TimeViewModel with Hilt's view-model lookup. One module binds the instance into a
 * String-keyed map of ViewModel, and the other adds the same key to a set of strings.
 */
package ir.dradero.common.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Parent module for TimeViewModel
 */
public final class TimeViewModel_HiltModules {
  private TimeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key is the same fully qualified name that KeyModule adds to the set, so the two entries
     * line up.
     */
    @Binds
    @IntoMap
    @StringKey("ir.dradero.common.viewmodels.TimeViewModel")
    public abstract ViewModel binds(TimeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ir.dradero.common.viewmodels.TimeViewModel";
    }
  }
}
