/*
 * Registers MainViewModel with Dagger multibindings. BindsModule puts it into a ViewModel map
 * under its fully qualified class name, and KeyModule contributes that name to a string set.
 */
package com.lorratia.sianteng.presentation.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.lorratia.sianteng.presentation.main.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This matches the StringKey used by binds, so the set entry and the map key refer to the
      // same view model.
      return "com.lorratia.sianteng.presentation.main.MainViewModel";
    }
  }
}
