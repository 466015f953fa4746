/*
 * Supplies the LoginViewModel key string to Dagger: get and the static provide both call
 * KeyModule.provide and pass its result through a non-null check, so the instance and static paths
 * give the same value.
 */
package com.lorratia.sianteng.presentation.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the LoginViewModel key string. It is shared as one lazily created
 * instance.
 */
public final class LoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide makes checkNotNullFromProvides throw rather than hand null on
    // to the graph.
    return Preconditions.checkNotNullFromProvides(LoginViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
