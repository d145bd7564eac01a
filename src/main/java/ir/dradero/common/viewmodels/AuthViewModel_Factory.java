/*
 * Creates AuthViewModel instances for Dagger and Hilt from three dependencies: an AuthRepo,
 * SharedPreferences and a Context. get() resolves each provider in constructor order and passes
 * the values to newInstance, which calls the constructor directly. create() only stores the
 * providers.
 */
package ir.dradero.common.viewmodels;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import ir.dradero.common.repository.auth.AuthRepo;

import javax.inject.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Context> contextProvider;

  public AuthViewModel_Factory(Provider<AuthRepo> authRepoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> contextProvider) {
    this.authRepoProvider = authRepoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthViewModel get() {
    // Every call yields a new AuthViewModel. The providers are asked again each time, so their own
    // scoping decides whether the repo or the preferences are shared.
    return newInstance(authRepoProvider.get(), sharedPreferencesProvider.get(), contextProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<AuthRepo> authRepoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> contextProvider) {
    return new AuthViewModel_Factory(authRepoProvider, sharedPreferencesProvider, contextProvider);
  }

  public static AuthViewModel newInstance(AuthRepo authRepo, SharedPreferences sharedPreferences,
      Context context) {
    return new AuthViewModel(authRepo, sharedPreferences, context);
  }
}
