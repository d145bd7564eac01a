/*
 * Declares the hook through which Dagger fills a CategoryMoviesFragment's injected members.
 */
package ir.dradero.category_feature.ui.fragments;

public interface CategoryMoviesFragment_GeneratedInjector {
  void injectCategoryMoviesFragment(CategoryMoviesFragment categoryMoviesFragment);
}
