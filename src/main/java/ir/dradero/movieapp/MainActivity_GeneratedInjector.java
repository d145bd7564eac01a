/*
 * Declares the single method that injects dependencies into a MainActivity.
 */
package ir.dradero.movieapp;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
