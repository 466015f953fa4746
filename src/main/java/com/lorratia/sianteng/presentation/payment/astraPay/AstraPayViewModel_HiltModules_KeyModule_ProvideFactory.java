/*
 * Wraps KeyModule's name string in a Factory. Both get and the static provide return it after
 * checkNotNullFromProvides, which refuses a null from the module.
 */
package com.lorratia.sianteng.presentation.payment.astraPay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AstraPayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AstraPayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AstraPayViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The lazily loaded holder creates the single stateless factory once, the first time create
   * reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final AstraPayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AstraPayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
