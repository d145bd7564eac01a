package ir.belbetro.subscription_feature.ui.controllers;

/**
 * Hilt entry point used to inject PaymentActivity members.
 */
public interface PaymentActivity_GeneratedInjector {
  /**
   * Hilt_PaymentActivity.inject casts the generated component to this interface and calls this
   * method once.
   */
  void injectPaymentActivity(PaymentActivity paymentActivity);
}
