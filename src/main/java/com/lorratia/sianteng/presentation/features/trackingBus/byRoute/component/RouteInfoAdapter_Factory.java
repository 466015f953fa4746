/*
 * Builds a RouteInfoAdapter from a Context provider. get asks the provider for a Context on each
 * call and passes it to newInstance, which constructs a new adapter.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.byRoute.component;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteInfoAdapter_Factory implements Factory<RouteInfoAdapter> {
  private final Provider<Context> contextProvider;

  public RouteInfoAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RouteInfoAdapter get() {
    return newInstance(contextProvider.get());
  }

  /**
   * create only wraps the provider; no Context is read until get runs.
   */
  public static RouteInfoAdapter_Factory create(Provider<Context> contextProvider) {
    return new RouteInfoAdapter_Factory(contextProvider);
  }

  /**
   * Usable without a provider when a Context is already at hand; each call yields a separate
   * adapter.
   */
  public static RouteInfoAdapter newInstance(Context context) {
    return new RouteInfoAdapter(context);
  }
}
