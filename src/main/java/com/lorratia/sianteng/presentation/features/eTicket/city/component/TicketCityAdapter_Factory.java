/*
 * Builds TicketCityAdapter objects. Each get() call reads a Context from the stored provider and
 * passes it to newInstance, which calls the adapter's constructor, so every call returns a new
 * adapter.
 */
package com.lorratia.sianteng.presentation.features.eTicket.city.component;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketCityAdapter_Factory implements Factory<TicketCityAdapter> {
  private final Provider<Context> contextProvider;

  public TicketCityAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TicketCityAdapter get() {
    return newInstance(contextProvider.get());
  }

  /**
   * create() only stores the provider, and no Context is read until get() is called.
   */
  public static TicketCityAdapter_Factory create(Provider<Context> contextProvider) {
    return new TicketCityAdapter_Factory(contextProvider);
  }

  public static TicketCityAdapter newInstance(Context context) {
    return new TicketCityAdapter(context);
  }
}
