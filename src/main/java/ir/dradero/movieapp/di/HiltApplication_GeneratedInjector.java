/*
 * Declares the hook that SingletonC implements to inject the HiltApplication object.
 */
package ir.dradero.movieapp.di;

public interface HiltApplication_GeneratedInjector {
  void injectHiltApplication(HiltApplication hiltApplication);
}
