/*
 * Holds two Dagger modules for NearbyBusViewModel. BindsModule adds the view model to a ViewModel
 * map under its fully qualified class name, and KeyModule adds that same name to a set of strings.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NearbyBusViewModel_HiltModules {
  private NearbyBusViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.lorratia.sianteng.presentation.features.trackingBus.nearby.NearbyBusViewModel")
    public abstract ViewModel binds(NearbyBusViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must equal the StringKey in BindsModule so that the set entry names the map
      // entry.
      return "com.lorratia.sianteng.presentation.features.trackingBus.nearby.NearbyBusViewModel";
    }
  }
}
