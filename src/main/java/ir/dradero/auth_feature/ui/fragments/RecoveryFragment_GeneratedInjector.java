package ir.dradero.auth_feature.ui.fragments;

/**
 * Hilt entry point used to inject RecoveryFragment members.
 */
public interface RecoveryFragment_GeneratedInjector {
  /**
   * Called from the base class inject(), at most once per fragment instance.
   */
  void injectRecoveryFragment(RecoveryFragment recoveryFragment);
}
