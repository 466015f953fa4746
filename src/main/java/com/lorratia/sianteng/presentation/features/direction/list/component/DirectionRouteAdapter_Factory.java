/*
 * Builds DirectionRouteAdapter objects for Dagger. The factory keeps a Context provider, and each
 * get() call pulls a Context from it and passes it to newInstance, which calls the adapter's
 * constructor.
 */
package com.lorratia.sianteng.presentation.features.direction.list.component;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectionRouteAdapter_Factory implements Factory<DirectionRouteAdapter> {
  private final Provider<Context> contextProvider;

  public DirectionRouteAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DirectionRouteAdapter get() {
    // Nothing is cached here, so every call to get() constructs a new adapter.
    return newInstance(contextProvider.get());
  }

  public static DirectionRouteAdapter_Factory create(Provider<Context> contextProvider) {
    return new DirectionRouteAdapter_Factory(contextProvider);
  }

  public static DirectionRouteAdapter newInstance(Context context) {
    return new DirectionRouteAdapter(context);
  }
}
