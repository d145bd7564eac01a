/*
 * get reads a Context from contextProvider and hands it, with the module, to provideShared, which
 * calls Shared.provideShared and throws instead of returning null. Nothing is kept between calls,
 * so every get calls the module again.
 */
package ir.dradero.common.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the app's "main" SharedPreferences from the application context.
 */
public final class Shared_ProvideSharedFactory implements Factory<SharedPreferences> {
  private final Shared module;

  private final Provider<Context> contextProvider;

  public Shared_ProvideSharedFactory(Shared module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideShared(module, contextProvider.get());
  }

  public static Shared_ProvideSharedFactory create(Shared module,
      Provider<Context> contextProvider) {
    return new Shared_ProvideSharedFactory(module, contextProvider);
  }

  /**
   * A static entry point that other code can call with its own Shared and Context.
   */
  public static SharedPreferences provideShared(Shared instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideShared(context));
  }
}
