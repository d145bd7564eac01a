/*
 * Declares one method that is handed a ProfileFragment instance for injection.
 */
package ir.dradero.profile_feature.ui.fragments;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
