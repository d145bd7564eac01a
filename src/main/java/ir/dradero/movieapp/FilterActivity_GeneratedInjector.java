/*
 * Declares the single method that injects dependencies into a FilterActivity.
 */
package ir.dradero.movieapp;

public interface FilterActivity_GeneratedInjector {
  void injectFilterActivity(FilterActivity filterActivity);
}
