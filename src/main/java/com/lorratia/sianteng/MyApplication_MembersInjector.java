/*
 * Sets MyApplication's tokenPrefs field from a TokenPrefs provider whenever injectMembers runs.
 */
package com.lorratia.sianteng;

import com.lorratia.sianteng.data.preference.TokenPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<TokenPrefs> tokenPrefsProvider;

  public MyApplication_MembersInjector(Provider<TokenPrefs> tokenPrefsProvider) {
    this.tokenPrefsProvider = tokenPrefsProvider;
  }

  public static MembersInjector<MyApplication> create(Provider<TokenPrefs> tokenPrefsProvider) {
    return new MyApplication_MembersInjector(tokenPrefsProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    // The provider is queried on every call, so whether the same TokenPrefs instance comes back
    // depends on how that provider is scoped.
    injectTokenPrefs(instance, tokenPrefsProvider.get());
  }

  public static void injectTokenPrefs(MyApplication instance, TokenPrefs tokenPrefs) {
    instance.tokenPrefs = tokenPrefs;
  }
}
