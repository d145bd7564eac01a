/*
 * Supplies a Retrofit for membership calls by invoking the Network module's
 * provideMemberShipClient, which takes no injected inputs.
 */
package ir.dradero.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class Network_ProvideMemberShipClientFactory implements Factory<Retrofit> {
  private final Network module;

  public Network_ProvideMemberShipClientFactory(Network module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideMemberShipClient(module);
  }

  public static Network_ProvideMemberShipClientFactory create(Network module) {
    return new Network_ProvideMemberShipClientFactory(module);
  }

  public static Retrofit provideMemberShipClient(Network instance) {
    // A null return from the module raises NullPointerException here rather than at the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideMemberShipClient());
  }
}
