/*
 * Builds a MovieRepo for Dagger: on each get() call it takes the movie API from its provider and
 * passes it to the Network module's provideMovieRepo method, then null-checks the result.
 */
package ir.dradero.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.dradero.common.network.MovieApi;
import ir.dradero.common.repository.movie.MovieRepo;

import javax.inject.Provider;

public final class Network_ProvideMovieRepoFactory implements Factory<MovieRepo> {
  private final Network module;

  private final Provider<MovieApi> movieApiProvider;

  public Network_ProvideMovieRepoFactory(Network module, Provider<MovieApi> movieApiProvider) {
    this.module = module;
    this.movieApiProvider = movieApiProvider;
  }

  @Override
  public MovieRepo get() {
    return provideMovieRepo(module, movieApiProvider.get());
  }

  public static Network_ProvideMovieRepoFactory create(Network module,
      Provider<MovieApi> movieApiProvider) {
    return new Network_ProvideMovieRepoFactory(module, movieApiProvider);
  }

  /**
   * Static entry point for a caller that already holds a MovieApi; it skips the provider and only
   * adds the null check.
   */
  public static MovieRepo provideMovieRepo(Network instance, MovieApi movieApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideMovieRepo(movieApi));
  }
}
