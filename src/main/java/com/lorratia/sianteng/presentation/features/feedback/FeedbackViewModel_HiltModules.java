/*
 * Registers FeedbackViewModel in two Dagger multibindings under its fully qualified class name:
 * KeyModule adds the name to a string set, and BindsModule maps that name to the view model typed
 * as ViewModel.
 */
package com.lorratia.sianteng.presentation.features.feedback;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FeedbackViewModel_HiltModules {
  private FeedbackViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.lorratia.sianteng.presentation.features.feedback.FeedbackViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Uses the same key string that KeyModule returns, so a change to one has to be made to both.
     */
    @Binds
    @IntoMap
    @StringKey("com.lorratia.sianteng.presentation.features.feedback.FeedbackViewModel")
    public abstract ViewModel binds(FeedbackViewModel vm);
  }
}
