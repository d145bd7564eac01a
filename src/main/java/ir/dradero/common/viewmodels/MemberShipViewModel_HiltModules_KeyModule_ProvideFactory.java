/*
 * Supplies the MemberShipViewModel key string to Dagger by calling KeyModule.provide, using one
 * shared factory object because it has no dependencies.
 */
package ir.dradero.common.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemberShipViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MemberShipViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MemberShipViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class puts off creating the instance until create() first touches it, and JVM
     * class initialization runs this only once.
     */
    private static final MemberShipViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MemberShipViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
