/*
 * Supplies the HomeViewModel key string to Dagger: get and the static provide both call
 * KeyModule.provide and pass its result through a non-null check, so either path gives the same
 * value.
 */
package com.lorratia.sianteng.presentation.nav.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the HomeViewModel key string. It is shared as one lazily created
 * instance.
 */
public final class HomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide makes checkNotNullFromProvides throw rather than hand null on
    // to the graph.
    return Preconditions.checkNotNullFromProvides(HomeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
