/*
 * Builds TimeViewModel instances by resolving a TimeRepo from its provider and passing it to the
 * constructor.
 */
package ir.dradero.common.viewmodels;

import dagger.internal.Factory;

import ir.dradero.common.repository.time.TimeRepo;

import javax.inject.Provider;

public final class TimeViewModel_Factory implements Factory<TimeViewModel> {
  private final Provider<TimeRepo> timeRepoProvider;

  public TimeViewModel_Factory(Provider<TimeRepo> timeRepoProvider) {
    this.timeRepoProvider = timeRepoProvider;
  }

  @Override
  public TimeViewModel get() {
    // Nothing is cached here: each get() builds a new TimeViewModel with the repo fetched from the
    // provider at that moment.
    return newInstance(timeRepoProvider.get());
  }

  public static TimeViewModel_Factory create(Provider<TimeRepo> timeRepoProvider) {
    return new TimeViewModel_Factory(timeRepoProvider);
  }

  public static TimeViewModel newInstance(TimeRepo timeRepo) {
    return new TimeViewModel(timeRepo);
  }
}
