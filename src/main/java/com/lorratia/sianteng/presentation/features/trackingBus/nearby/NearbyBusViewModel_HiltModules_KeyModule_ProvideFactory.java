/*
 * Supplies KeyModule's string as a Dagger factory; get and provide both return it after a null
 * check that throws if provide ever yields null.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NearbyBusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NearbyBusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NearbyBusViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM creates INSTANCE once, when create first touches this holder, so all callers share one
   * factory.
   */
  private static final class InstanceHolder {
    private static final NearbyBusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NearbyBusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
