/*
 * Sets the ticketCityAdapter field of a SearchTicketCityDialog. injectMembers takes one
 * TicketCityAdapter from the stored provider and passes it to the static setter, which assigns the
 * field directly.
 */
package com.lorratia.sianteng.presentation.features.eTicket.city;

import com.lorratia.sianteng.presentation.features.eTicket.city.component.TicketCityAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchTicketCityDialog_MembersInjector implements MembersInjector<SearchTicketCityDialog> {
  private final Provider<TicketCityAdapter> ticketCityAdapterProvider;

  public SearchTicketCityDialog_MembersInjector(
      Provider<TicketCityAdapter> ticketCityAdapterProvider) {
    this.ticketCityAdapterProvider = ticketCityAdapterProvider;
  }

  public static MembersInjector<SearchTicketCityDialog> create(
      Provider<TicketCityAdapter> ticketCityAdapterProvider) {
    return new SearchTicketCityDialog_MembersInjector(ticketCityAdapterProvider);
  }

  @Override
  public void injectMembers(SearchTicketCityDialog instance) {
    injectTicketCityAdapter(instance, ticketCityAdapterProvider.get());
  }

  /**
   * Can be called without an injector instance, for example to set an adapter obtained some other
   * way.
   */
  public static void injectTicketCityAdapter(SearchTicketCityDialog instance,
      TicketCityAdapter ticketCityAdapter) {
    instance.ticketCityAdapter = ticketCityAdapter;
  }
}
