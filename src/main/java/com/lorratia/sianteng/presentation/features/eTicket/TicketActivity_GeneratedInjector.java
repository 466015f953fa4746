/*
 * Declares one method that takes a TicketActivity whose fields are to be injected.
 */
package com.lorratia.sianteng.presentation.features.eTicket;

public interface TicketActivity_GeneratedInjector {
  void injectTicketActivity(TicketActivity ticketActivity);
}
