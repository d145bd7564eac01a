package ir.dradero.auth_feature.ui.fragments;

/**
 * Hilt entry point used to inject SignInFragment members.
 */
public interface SignInFragment_GeneratedInjector {
  /**
   * Called from the base class inject(), at most once per fragment instance.
   */
  void injectSignInFragment(SignInFragment signInFragment);
}
