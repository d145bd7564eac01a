/*
 * Produces a MovieApi for Dagger from a Retrofit instance supplied by its provider, leaving the
 * actual construction to the Network module's provideMovieApi method.
 */
package ir.dradero.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.dradero.common.network.MovieApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Network_ProvideMovieApiFactory implements Factory<MovieApi> {
  private final Network module;

  private final Provider<Retrofit> retrofitProvider;

  public Network_ProvideMovieApiFactory(Network module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MovieApi get() {
    // Resolves Retrofit at call time, so building this factory does not create the HTTP client. A
    // null MovieApi from the module is rejected.
    return provideMovieApi(module, retrofitProvider.get());
  }

  public static Network_ProvideMovieApiFactory create(Network module,
      Provider<Retrofit> retrofitProvider) {
    return new Network_ProvideMovieApiFactory(module, retrofitProvider);
  }

  public static MovieApi provideMovieApi(Network instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideMovieApi(retrofit));
  }
}
