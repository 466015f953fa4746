/*
 * Creates DirectionDetailHeaderAdapter objects for Dagger. get() fetches a Context from its
 * provider and forwards it to the adapter's constructor through newInstance, so no adapter is
 * reused between calls.
 */
package com.lorratia.sianteng.presentation.features.direction.detail.component;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectionDetailHeaderAdapter_Factory implements Factory<DirectionDetailHeaderAdapter> {
  private final Provider<Context> contextProvider;

  public DirectionDetailHeaderAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DirectionDetailHeaderAdapter get() {
    // This factory keeps no state beyond the provider, so the adapter's lifetime depends on how
    // and where the caller stores it.
    return newInstance(contextProvider.get());
  }

  public static DirectionDetailHeaderAdapter_Factory create(Provider<Context> contextProvider) {
    return new DirectionDetailHeaderAdapter_Factory(contextProvider);
  }

  public static DirectionDetailHeaderAdapter newInstance(Context context) {
    return new DirectionDetailHeaderAdapter(context);
  }
}
