/*
 * Creates MovieViewModel instances from a MovieRepo and SharedPreferences. get() resolves both
 * providers in constructor order and passes the values to newInstance.
 */
package ir.dradero.common.viewmodels;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import ir.dradero.common.repository.movie.MovieRepo;

import javax.inject.Provider;

public final class MovieViewModel_Factory implements Factory<MovieViewModel> {
  private final Provider<MovieRepo> movieRepoProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public MovieViewModel_Factory(Provider<MovieRepo> movieRepoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.movieRepoProvider = movieRepoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public MovieViewModel get() {
    return newInstance(movieRepoProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * Only wraps the providers; no repo or preferences are fetched until get() is called.
   */
  public static MovieViewModel_Factory create(Provider<MovieRepo> movieRepoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new MovieViewModel_Factory(movieRepoProvider, sharedPreferencesProvider);
  }

  /**
   * Lets a caller that already holds the dependencies build a view model without any provider.
   */
  public static MovieViewModel newInstance(MovieRepo movieRepo,
      SharedPreferences sharedPreferences) {
    return new MovieViewModel(movieRepo, sharedPreferences);
  }
}
