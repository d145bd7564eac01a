/*
 * Declares the single method that injects dependencies into a CommentFragment.
 */
package ir.dradero.movie_feature.ui.fragments;

public interface CommentFragment_GeneratedInjector {
  void injectCommentFragment(CommentFragment commentFragment);
}
