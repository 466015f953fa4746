/*
 * Registers LogoutViewModel with Dagger under its fully qualified class name. BindsModule puts the
 * view model into a map of ViewModel bindings keyed by that string. KeyModule adds the same string
 * to a set of keys. Both strings must stay identical for a key to find its map entry.
 */
package com.lorratia.sianteng.presentation.common.logout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LogoutViewModel_HiltModules {
  private LogoutViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.lorratia.sianteng.presentation.common.logout.LogoutViewModel")
    public abstract ViewModel binds(LogoutViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.lorratia.sianteng.presentation.common.logout.LogoutViewModel";
    }
  }
}
