/*
 * Builds a BusAdapter from a Context provider. get draws a Context on each call and hands it to
 * newInstance, so every get returns a new adapter.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.component.bus;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusAdapter_Factory implements Factory<BusAdapter> {
  private final Provider<Context> contextProvider;

  public BusAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BusAdapter get() {
    return newInstance(contextProvider.get());
  }

  /**
   * create only wraps the provider; no Context is read until get is called.
   */
  public static BusAdapter_Factory create(Provider<Context> contextProvider) {
    return new BusAdapter_Factory(contextProvider);
  }

  public static BusAdapter newInstance(Context context) {
    return new BusAdapter(context);
  }
}
