/*
 * Creates a new MyTicketAdapter on each get call, passing it the Context the provider returns at
 * that moment. newInstance does the same construction for a caller that already holds a Context.
 */
package com.lorratia.sianteng.presentation.nav.myTicket.component;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyTicketAdapter_Factory implements Factory<MyTicketAdapter> {
  private final Provider<Context> contextProvider;

  public MyTicketAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MyTicketAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static MyTicketAdapter_Factory create(Provider<Context> contextProvider) {
    return new MyTicketAdapter_Factory(contextProvider);
  }

  public static MyTicketAdapter newInstance(Context context) {
    return new MyTicketAdapter(context);
  }
}
