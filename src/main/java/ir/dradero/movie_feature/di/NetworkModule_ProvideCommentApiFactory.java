/*
 * Supplies a CommentApi by passing a Retrofit instance, fetched from its provider on each get
 * call, to NetworkModule.provideCommentApi. The static create method builds the factory, and the
 * static provideCommentApi method can be called directly with both arguments.
 */
package ir.dradero.movie_feature.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.dradero.movie_feature.network.CommentApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCommentApiFactory implements Factory<CommentApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCommentApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommentApi get() {
    return provideCommentApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideCommentApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCommentApiFactory(module, retrofitProvider);
  }

  public static CommentApi provideCommentApi(NetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null CommentApi.
    return Preconditions.checkNotNullFromProvides(instance.provideCommentApi(retrofit));
  }
}
