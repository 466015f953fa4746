/*
 * Exposes KeyModule.provide as a Dagger Factory of String. create returns one shared instance,
 * built on first use through InstanceHolder, and get delegates to provide.
 */
package com.lorratia.sianteng.presentation.features.ar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArShelterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ArShelterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null; the module returns a constant string here.
    return Preconditions.checkNotNullFromProvides(ArShelterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ArShelterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArShelterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
