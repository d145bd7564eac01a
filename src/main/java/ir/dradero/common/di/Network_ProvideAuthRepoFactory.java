/*
 * Builds an AuthRepo for Dagger by pulling an AuthApi from its provider and passing it to the
 * Network module's provideAuthRepo method, then null-checking the result.
 */
package ir.dradero.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.dradero.common.network.AuthApi;
import ir.dradero.common.repository.auth.AuthRepo;

import javax.inject.Provider;

public final class Network_ProvideAuthRepoFactory implements Factory<AuthRepo> {
  private final Network module;

  private final Provider<AuthApi> authApiProvider;

  public Network_ProvideAuthRepoFactory(Network module, Provider<AuthApi> authApiProvider) {
    this.module = module;
    this.authApiProvider = authApiProvider;
  }

  @Override
  public AuthRepo get() {
    return provideAuthRepo(module, authApiProvider.get());
  }

  public static Network_ProvideAuthRepoFactory create(Network module,
      Provider<AuthApi> authApiProvider) {
    return new Network_ProvideAuthRepoFactory(module, authApiProvider);
  }

  public static AuthRepo provideAuthRepo(Network instance, AuthApi authApi) {
    // Throws a NullPointerException if the module method returns null, so a null AuthRepo never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRepo(authApi));
  }
}
