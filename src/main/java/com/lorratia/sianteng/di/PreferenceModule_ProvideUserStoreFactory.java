/*
 * Supplies UserStore to Dagger. get reads a Context from its provider and passes it to
 * PreferenceModule.provideUserStore through the static helper. This class holds no result between
 * calls, so each get asks the module again.
 */
package com.lorratia.sianteng.di;

import android.content.Context;

import com.lorratia.sianteng.data.preference.UserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds UserStore on the application context.
 */
public final class PreferenceModule_ProvideUserStoreFactory implements Factory<UserStore> {
  private final Provider<Context> contextProvider;

  public PreferenceModule_ProvideUserStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserStore get() {
    // A new context lookup happens on every get.
    return provideUserStore(contextProvider.get());
  }

  public static PreferenceModule_ProvideUserStoreFactory create(Provider<Context> contextProvider) {
    return new PreferenceModule_ProvideUserStoreFactory(contextProvider);
  }

  public static UserStore provideUserStore(Context context) {
    // A module result of null is rejected here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(PreferenceModule.INSTANCE.provideUserStore(context));
  }
}
