/*
 * Declares the single method that injects dependencies into a MovieFragment.
 */
package ir.dradero.movie_feature.ui.fragments;

public interface MovieFragment_GeneratedInjector {
  void injectMovieFragment(MovieFragment movieFragment);
}
