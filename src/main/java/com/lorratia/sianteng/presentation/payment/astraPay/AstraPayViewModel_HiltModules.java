/*
 * Holds two Dagger modules that register AstraPayViewModel under its fully qualified class name.
 * BindsModule binds the view model into a string-keyed map of ViewModel, and KeyModule contributes
 * the same name to a set of strings.
 */
package com.lorratia.sianteng.presentation.payment.astraPay;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AstraPayViewModel_HiltModules {
  private AstraPayViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.lorratia.sianteng.presentation.payment.astraPay.AstraPayViewModel")
    public abstract ViewModel binds(AstraPayViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey in BindsModule, so the set and map entries refer to
      // the same view model.
      return "com.lorratia.sianteng.presentation.payment.astraPay.AstraPayViewModel";
    }
  }
}
