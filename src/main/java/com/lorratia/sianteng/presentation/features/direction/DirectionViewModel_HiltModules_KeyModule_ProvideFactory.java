/*
 * Serves KeyModule's DirectionViewModel key string as a Dagger factory. create() hands out one
 * shared instance instead of building a new factory.
 */
package com.lorratia.sianteng.presentation.features.direction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DirectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method ever returns null, because a @Provides
    // result must not be null.
    return Preconditions.checkNotNullFromProvides(DirectionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is created on the first call to create(), and JVM class initialisation
   * makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final DirectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DirectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
