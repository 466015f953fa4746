/*
 * Supplies the TicketViewModel key string from KeyModule as a Dagger factory. create() returns one
 * shared instance held in InstanceHolder, and get() delegates to provide(), which passes the
 * module's result through checkNotNullFromProvides so that a null result is rejected.
 */
package com.lorratia.sianteng.presentation.features.eTicket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TicketViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TicketViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TicketViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initialises this holder class only on first access from create(), so the single
   * instance is set up lazily and thread-safely.
   */
  private static final class InstanceHolder {
    private static final TicketViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TicketViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
