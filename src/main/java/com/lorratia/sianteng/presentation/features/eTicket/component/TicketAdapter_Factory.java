/*
 * Builds TicketAdapter objects from a Context provider: get() fetches a Context and hands it to
 * the static newInstance, which calls the constructor, and create() only wraps the provider.
 */
package com.lorratia.sianteng.presentation.features.eTicket.component;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketAdapter_Factory implements Factory<TicketAdapter> {
  private final Provider<Context> contextProvider;

  public TicketAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TicketAdapter get() {
    // Nothing is cached here, so each call yields a new adapter.
    return newInstance(contextProvider.get());
  }

  public static TicketAdapter_Factory create(Provider<Context> contextProvider) {
    return new TicketAdapter_Factory(contextProvider);
  }

  public static TicketAdapter newInstance(Context context) {
    return new TicketAdapter(context);
  }
}
