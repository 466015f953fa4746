/*
 * Declares one method that takes a SearchTicketCityDialog whose fields are to be injected.
 */
package com.lorratia.sianteng.presentation.features.eTicket.city;

public interface SearchTicketCityDialog_GeneratedInjector {
  void injectSearchTicketCityDialog(SearchTicketCityDialog searchTicketCityDialog);
}
