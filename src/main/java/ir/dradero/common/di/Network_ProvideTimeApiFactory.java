/*
 * Supplies a TimeApi. It pulls a Retrofit from its provider, passes it to the Network module's
 * provideTimeApi, and rejects a null result.
 */
package ir.dradero.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.dradero.common.network.TimeApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Network_ProvideTimeApiFactory implements Factory<TimeApi> {
  private final Network module;

  private final Provider<Retrofit> retrofitProvider;

  public Network_ProvideTimeApiFactory(Network module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TimeApi get() {
    // Each call fetches a Retrofit from the provider again and asks the module again, so any reuse
    // depends on how the provider is scoped.
    return provideTimeApi(module, retrofitProvider.get());
  }

  public static Network_ProvideTimeApiFactory create(Network module,
      Provider<Retrofit> retrofitProvider) {
    return new Network_ProvideTimeApiFactory(module, retrofitProvider);
  }

  public static TimeApi provideTimeApi(Network instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimeApi(retrofit));
  }
}
