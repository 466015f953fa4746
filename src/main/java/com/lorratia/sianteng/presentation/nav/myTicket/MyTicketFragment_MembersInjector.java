/*
 * Fills a MyTicketFragment's user-store and ticket-adapter fields from two providers held since
 * construction. injectMembers asks each provider for a value and hands it to a static setter,
 * which writes the field directly. The fragment's two fields therefore cannot be private; they
 * must be reachable from this package.
 */
package com.lorratia.sianteng.presentation.nav.myTicket;

import com.lorratia.sianteng.data.preference.UserStore;
import com.lorratia.sianteng.presentation.nav.myTicket.component.MyTicketAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTicketFragment_MembersInjector implements MembersInjector<MyTicketFragment> {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<MyTicketAdapter> myTicketAdapterProvider;

  public MyTicketFragment_MembersInjector(Provider<UserStore> userStoreProvider,
      Provider<MyTicketAdapter> myTicketAdapterProvider) {
    this.userStoreProvider = userStoreProvider;
    this.myTicketAdapterProvider = myTicketAdapterProvider;
  }

  public static MembersInjector<MyTicketFragment> create(Provider<UserStore> userStoreProvider,
      Provider<MyTicketAdapter> myTicketAdapterProvider) {
    return new MyTicketFragment_MembersInjector(userStoreProvider, myTicketAdapterProvider);
  }

  @Override
  public void injectMembers(MyTicketFragment instance) {
    // Each call asks both providers again, so a second injection may replace both fields with
    // different objects, depending on how the providers are scoped.
    injectUserStore(instance, userStoreProvider.get());
    injectMyTicketAdapter(instance, myTicketAdapterProvider.get());
  }

  public static void injectUserStore(MyTicketFragment instance, UserStore userStore) {
    instance.userStore = userStore;
  }

  public static void injectMyTicketAdapter(MyTicketFragment instance,
      MyTicketAdapter myTicketAdapter) {
    instance.myTicketAdapter = myTicketAdapter;
  }
}
