/*
 * Exposes the tracking-bus view model's key string as a Dagger Factory: get() and the static
 * provide() both return KeyModule.provide(), passed through a check that fails on null.
 */
package com.lorratia.sianteng.presentation.features.trackingBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackingBusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TrackingBusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TrackingBusViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds one lazily created instance, which can be shared because the factory has no state.
   */
  private static final class InstanceHolder {
    private static final TrackingBusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrackingBusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
