/*
 * Supplies the Retrofit client by calling the Network module's provideTimeClient, which takes no
 * other dependencies.
 */
package ir.dradero.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class Network_ProvideTimeClientFactory implements Factory<Retrofit> {
  private final Network module;

  public Network_ProvideTimeClientFactory(Network module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideTimeClient(module);
  }

  public static Network_ProvideTimeClientFactory create(Network module) {
    return new Network_ProvideTimeClientFactory(module);
  }

  public static Retrofit provideTimeClient(Network instance) {
    // If the module returns null, a NullPointerException is thrown here instead of the null
    // reaching any consumer of this client.
    return Preconditions.checkNotNullFromProvides(instance.provideTimeClient());
  }
}
