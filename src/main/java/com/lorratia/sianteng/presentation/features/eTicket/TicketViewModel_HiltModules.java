/*
 * Holds two Dagger modules that register TicketViewModel under its fully qualified class name.
 * KeyModule adds that name to a set of strings, and BindsModule puts the view model into a map of
 * ViewModel keyed by the same string.
 */
package com.lorratia.sianteng.presentation.features.eTicket;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TicketViewModel_HiltModules {
  private TicketViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.lorratia.sianteng.presentation.features.eTicket.TicketViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string returned by KeyModule.provide must stay identical.
     */
    @Binds
    @IntoMap
    @StringKey("com.lorratia.sianteng.presentation.features.eTicket.TicketViewModel")
    public abstract ViewModel binds(TicketViewModel vm);
  }
}
