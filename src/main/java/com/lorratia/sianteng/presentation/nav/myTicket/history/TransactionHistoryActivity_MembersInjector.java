/*
 * Sets the ticket-adapter field of a TransactionHistoryActivity from a provider kept since
 * construction. injectMembers fetches one adapter per call and passes it to the static
 * injectMyTicketAdapter, which assigns the field directly, so that field cannot be private.
 */
package com.lorratia.sianteng.presentation.nav.myTicket.history;

import com.lorratia.sianteng.presentation.nav.myTicket.component.MyTicketAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionHistoryActivity_MembersInjector implements MembersInjector<TransactionHistoryActivity> {
  private final Provider<MyTicketAdapter> myTicketAdapterProvider;

  public TransactionHistoryActivity_MembersInjector(
      Provider<MyTicketAdapter> myTicketAdapterProvider) {
    this.myTicketAdapterProvider = myTicketAdapterProvider;
  }

  public static MembersInjector<TransactionHistoryActivity> create(
      Provider<MyTicketAdapter> myTicketAdapterProvider) {
    return new TransactionHistoryActivity_MembersInjector(myTicketAdapterProvider);
  }

  @Override
  public void injectMembers(TransactionHistoryActivity instance) {
    // This is the same adapter type that MyTicketFragment_MembersInjector injects. Whether both
    // screens get one shared object depends on this provider's scope.
    injectMyTicketAdapter(instance, myTicketAdapterProvider.get());
  }

  public static void injectMyTicketAdapter(TransactionHistoryActivity instance,
      MyTicketAdapter myTicketAdapter) {
    instance.myTicketAdapter = myTicketAdapter;
  }
}
