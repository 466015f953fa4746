/*
 * Supplies UserPrefs to Dagger. get resolves a Context and passes it to
 * PreferenceModule.provideUserPrefs through the static helper. Dagger's component can also call
 * that helper directly. No instance is kept, so every get goes back to the module.
 */
package com.lorratia.sianteng.di;

import android.content.Context;

import com.lorratia.sianteng.data.preference.UserPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds UserPrefs on the application context.
 */
public final class PreferenceModule_ProvideUserPrefsFactory implements Factory<UserPrefs> {
  private final Provider<Context> contextProvider;

  public PreferenceModule_ProvideUserPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserPrefs get() {
    // The context provider is read once per call.
    return provideUserPrefs(contextProvider.get());
  }

  public static PreferenceModule_ProvideUserPrefsFactory create(Provider<Context> contextProvider) {
    return new PreferenceModule_ProvideUserPrefsFactory(contextProvider);
  }

  public static UserPrefs provideUserPrefs(Context context) {
    // A null from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(PreferenceModule.INSTANCE.provideUserPrefs(context));
  }
}
