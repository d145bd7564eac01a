/*
 * Declares a single method that takes a HomeFragment to inject.
 */
package ir.dradero.home_feature.ui.fragments;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
