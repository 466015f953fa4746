/*
 * Registers ArShelterViewModel with Dagger under its fully qualified class name. BindsModule puts
 * the view model into a map of ViewModel bindings keyed by that string. KeyModule adds the same
 * string to a set of keys. The two strings must match for a lookup to succeed.
 */
package com.lorratia.sianteng.presentation.features.ar;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ArShelterViewModel_HiltModules {
  private ArShelterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.lorratia.sianteng.presentation.features.ar.ArShelterViewModel")
    public abstract ViewModel binds(ArShelterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.lorratia.sianteng.presentation.features.ar.ArShelterViewModel";
    }
  }
}
