/*
 * Creates NearbyBusAdapter objects for Dagger. get pulls a Context from the stored provider and
 * hands it to newInstance, which calls the adapter constructor.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby.component;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NearbyBusAdapter_Factory implements Factory<NearbyBusAdapter> {
  private final Provider<Context> contextProvider;

  public NearbyBusAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NearbyBusAdapter get() {
    // newInstance always calls the constructor, so every get returns a new adapter, even when the
    // Context provider repeats the same instance.
    return newInstance(contextProvider.get());
  }

  public static NearbyBusAdapter_Factory create(Provider<Context> contextProvider) {
    return new NearbyBusAdapter_Factory(contextProvider);
  }

  public static NearbyBusAdapter newInstance(Context context) {
    return new NearbyBusAdapter(context);
  }
}
