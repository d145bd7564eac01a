package ir.dradero.auth_feature.ui.fragments;

/**
 * Hilt entry point used to inject SignUpFragment members.
 */
public interface SignUpFragment_GeneratedInjector {
  /**
   * Called from the base class inject(), at most once per fragment instance.
   */
  void injectSignUpFragment(SignUpFragment signUpFragment);
}
