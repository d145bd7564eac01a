/*
 * Produces a MemberShipApi for Dagger from a Retrofit instance taken from its provider, leaving
 * the construction to the Network module's provideMemberShipApi method.
 */
package ir.dradero.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.dradero.common.network.MemberShipApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Network_ProvideMemberShipApiFactory implements Factory<MemberShipApi> {
  private final Network module;

  private final Provider<Retrofit> retrofitProvider;

  public Network_ProvideMemberShipApiFactory(Network module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MemberShipApi get() {
    // The Retrofit provider is resolved on every call, so the API is built from whichever Retrofit
    // that binding yields at that moment.
    return provideMemberShipApi(module, retrofitProvider.get());
  }

  public static Network_ProvideMemberShipApiFactory create(Network module,
      Provider<Retrofit> retrofitProvider) {
    return new Network_ProvideMemberShipApiFactory(module, retrofitProvider);
  }

  public static MemberShipApi provideMemberShipApi(Network instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideMemberShipApi(retrofit));
  }
}
