/*
 * Supplies TokenPrefs to Dagger. get takes a Context from its provider and calls
 * PreferenceModule.provideTokenPrefs through the static helper. Nothing is cached in this class,
 * so each get builds through the module again.
 */
package com.lorratia.sianteng.di;

import android.content.Context;

import com.lorratia.sianteng.data.preference.TokenPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds TokenPrefs on the application context.
 */
public final class PreferenceModule_ProvideTokenPrefsFactory implements Factory<TokenPrefs> {
  private final Provider<Context> contextProvider;

  public PreferenceModule_ProvideTokenPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TokenPrefs get() {
    // The context is fetched fresh from the provider on each call.
    return provideTokenPrefs(contextProvider.get());
  }

  public static PreferenceModule_ProvideTokenPrefsFactory create(
      Provider<Context> contextProvider) {
    return new PreferenceModule_ProvideTokenPrefsFactory(contextProvider);
  }

  public static TokenPrefs provideTokenPrefs(Context context) {
    // A null return from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(PreferenceModule.INSTANCE.provideTokenPrefs(context));
  }
}
