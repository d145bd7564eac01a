package ir.dradero.auth_feature.ui.fragments;

/**
 * Hilt entry point used to inject PhoneVerifyFragment members.
 */
public interface PhoneVerifyFragment_GeneratedInjector {
  /**
   * Called from the base class inject(), at most once per fragment instance.
   */
  void injectPhoneVerifyFragment(PhoneVerifyFragment phoneVerifyFragment);
}
