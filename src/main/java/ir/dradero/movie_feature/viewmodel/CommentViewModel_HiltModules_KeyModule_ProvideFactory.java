/*
 * Supplies the String from CommentViewModel_HiltModules.KeyModule.provide to Dagger; create
 * returns one shared instance from a lazily loaded holder class, and get and provide both fail if
 * that value is null.
 */
package ir.dradero.movie_feature.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CommentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CommentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CommentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
