/*
 * Registers CommentViewModel with Hilt's view model support in two matching parts. BindsModule
 * puts the instance into a map keyed by the class's fully qualified name, and KeyModule adds that
 * same name to a key set. Both strings must stay identical, or the map entry and the key will not
 * line up.
 */
package ir.dradero.movie_feature.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CommentViewModel_HiltModules {
  private CommentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("ir.dradero.movie_feature.viewmodel.CommentViewModel")
    public abstract ViewModel binds(CommentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "ir.dradero.movie_feature.viewmodel.CommentViewModel";
    }
  }
}
