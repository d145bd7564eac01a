/*
 * get takes a Retrofit from retrofitProvider and passes it, with the module, to provideAuthApi,
 * which calls Network.provideAuthApi. checkNotNullFromProvides throws if that returns null, so get
 * never yields null.
 */
package ir.dradero.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.dradero.common.network.AuthApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Produces AuthApi from the injected Retrofit provider, calling it anew per get.
 */
public final class Network_ProvideAuthApiFactory implements Factory<AuthApi> {
  private final Network module;

  private final Provider<Retrofit> retrofitProvider;

  public Network_ProvideAuthApiFactory(Network module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApi get() {
    return provideAuthApi(module, retrofitProvider.get());
  }

  public static Network_ProvideAuthApiFactory create(Network module,
      Provider<Retrofit> retrofitProvider) {
    return new Network_ProvideAuthApiFactory(module, retrofitProvider);
  }

  /**
   * Static, so a caller holding a Network and a Retrofit can build the AuthApi without a factory
   * instance.
   */
  public static AuthApi provideAuthApi(Network instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthApi(retrofit));
  }
}
