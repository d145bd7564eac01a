package ir.dradero.bookmark_feature.ui.fragments;

/**
 * Lets dependency injection fill BookmarkFragment's injected members.
 */
public interface BookmarkFragment_GeneratedInjector {
  /**
   * Called from Hilt_BookmarkFragment.inject, at most once per fragment instance because of its
   * injected flag.
   */
  void injectBookmarkFragment(BookmarkFragment bookmarkFragment);
}
