/*
 * Supplies a TimeRepo. A TimeApi is resolved from its provider first and then handed to the
 * Network module's provideTimeRepo.
 */
package ir.dradero.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.dradero.common.network.TimeApi;
import ir.dradero.common.repository.time.TimeRepo;

import javax.inject.Provider;

public final class Network_ProvideTimeRepoFactory implements Factory<TimeRepo> {
  private final Network module;

  private final Provider<TimeApi> timeApiProvider;

  public Network_ProvideTimeRepoFactory(Network module, Provider<TimeApi> timeApiProvider) {
    this.module = module;
    this.timeApiProvider = timeApiProvider;
  }

  @Override
  public TimeRepo get() {
    // The TimeApi is resolved on every get(), so building a repo also triggers the TimeApi
    // provider and its own Retrofit lookup.
    return provideTimeRepo(module, timeApiProvider.get());
  }

  public static Network_ProvideTimeRepoFactory create(Network module,
      Provider<TimeApi> timeApiProvider) {
    return new Network_ProvideTimeRepoFactory(module, timeApiProvider);
  }

  public static TimeRepo provideTimeRepo(Network instance, TimeApi timeApi) {
    // A null from the module fails fast with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTimeRepo(timeApi));
  }
}
