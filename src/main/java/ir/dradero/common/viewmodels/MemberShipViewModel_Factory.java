/*
 * Creates MemberShipViewModel instances from a MemberShipRepo and SharedPreferences. get() pulls
 * both from their providers in that order and hands them to newInstance, which calls the
 * constructor. create() stores the providers without resolving them.
 */
package ir.dradero.common.viewmodels;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import ir.dradero.common.repository.member_ship.MemberShipRepo;

import javax.inject.Provider;

public final class MemberShipViewModel_Factory implements Factory<MemberShipViewModel> {
  private final Provider<MemberShipRepo> memberShipRepoProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public MemberShipViewModel_Factory(Provider<MemberShipRepo> memberShipRepoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.memberShipRepoProvider = memberShipRepoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public MemberShipViewModel get() {
    // Makes a fresh view model on each call. This factory caches nothing, so the result's lifetime
    // is left to whatever holds it.
    return newInstance(memberShipRepoProvider.get(), sharedPreferencesProvider.get());
  }

  public static MemberShipViewModel_Factory create(
      Provider<MemberShipRepo> memberShipRepoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new MemberShipViewModel_Factory(memberShipRepoProvider, sharedPreferencesProvider);
  }

  public static MemberShipViewModel newInstance(MemberShipRepo memberShipRepo,
      SharedPreferences sharedPreferences) {
    return new MemberShipViewModel(memberShipRepo, sharedPreferences);
  }
}
