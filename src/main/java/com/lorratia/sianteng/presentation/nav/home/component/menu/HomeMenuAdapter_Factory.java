/*
 * Creates HomeMenuAdapter objects for Dagger. get takes a Context from the stored provider and
 * passes it to newInstance, which runs the adapter constructor.
 */
package com.lorratia.sianteng.presentation.nav.home.component.menu;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeMenuAdapter_Factory implements Factory<HomeMenuAdapter> {
  private final Provider<Context> contextProvider;

  public HomeMenuAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeMenuAdapter get() {
    // Each call constructs a separate adapter, even if the provider returns the same Context each
    // time.
    return newInstance(contextProvider.get());
  }

  public static HomeMenuAdapter_Factory create(Provider<Context> contextProvider) {
    return new HomeMenuAdapter_Factory(contextProvider);
  }

  public static HomeMenuAdapter newInstance(Context context) {
    return new HomeMenuAdapter(context);
  }
}
