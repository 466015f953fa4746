/*
 * Builds BusStopDirectionAdapter instances from an Android Context. get() draws a context from the
 * provider and passes it to the constructor through newInstance, so each call returns a new
 * adapter.
 */
package com.lorratia.sianteng.presentation.features.direction.detail.component;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusStopDirectionAdapter_Factory implements Factory<BusStopDirectionAdapter> {
  private final Provider<Context> contextProvider;

  public BusStopDirectionAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BusStopDirectionAdapter get() {
    // Which Context arrives, application or activity, is decided by the provider's binding, not
    // here.
    return newInstance(contextProvider.get());
  }

  public static BusStopDirectionAdapter_Factory create(Provider<Context> contextProvider) {
    return new BusStopDirectionAdapter_Factory(contextProvider);
  }

  public static BusStopDirectionAdapter newInstance(Context context) {
    return new BusStopDirectionAdapter(context);
  }
}
