/*
 * Registers DirectionViewModel with Hilt's view-model lookup under its fully qualified class name.
 * KeyModule adds that name to a set of strings, and BindsModule maps the same name to the view
 * model. The two strings must match exactly, or the key set and the map disagree.
 */
package com.lorratia.sianteng.presentation.features.direction;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DirectionViewModel_HiltModules {
  /**
   * The private constructor means this class is never instantiated; it only groups the two
   * modules.
   */
  private DirectionViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.lorratia.sianteng.presentation.features.direction.DirectionViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.lorratia.sianteng.presentation.features.direction.DirectionViewModel")
    public abstract ViewModel binds(DirectionViewModel vm);
  }
}
