/*
 * Supplies a Retrofit instance to Dagger by reading SharedPreferences from its provider and
 * handing them to the Network module's provideClient method. Each get() call asks the provider
 * again and calls the module again, because nothing is cached here.
 */
package ir.dradero.common.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Network_ProvideClientFactory implements Factory<Retrofit> {
  private final Network module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public Network_ProvideClientFactory(Network module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Retrofit get() {
    return provideClient(module, sharedPreferencesProvider.get());
  }

  public static Network_ProvideClientFactory create(Network module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new Network_ProvideClientFactory(module, sharedPreferencesProvider);
  }

  /**
   * Static form that works without a factory instance; a null result from the module fails at once
   * with NullPointerException.
   */
  public static Retrofit provideClient(Network instance, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideClient(sharedPreferences));
  }
}
