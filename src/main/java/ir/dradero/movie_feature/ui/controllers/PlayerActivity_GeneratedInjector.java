/*
 * Declares the single method that injects dependencies into a PlayerActivity.
 */
package ir.dradero.movie_feature.ui.controllers;

public interface PlayerActivity_GeneratedInjector {
  void injectPlayerActivity(PlayerActivity playerActivity);
}
