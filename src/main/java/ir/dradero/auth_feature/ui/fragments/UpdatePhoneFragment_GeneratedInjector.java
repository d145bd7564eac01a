package ir.dradero.auth_feature.ui.fragments;

/**
 * Hilt entry point used to inject UpdatePhoneFragment members.
 */
public interface UpdatePhoneFragment_GeneratedInjector {
  /**
   * Called from the base class inject(), at most once per fragment instance.
   */
  void injectUpdatePhoneFragment(UpdatePhoneFragment updatePhoneFragment);
}
