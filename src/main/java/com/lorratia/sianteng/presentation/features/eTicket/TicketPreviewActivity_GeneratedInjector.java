/*
 * Declares one method that takes a TicketPreviewActivity whose fields are to be injected.
 */
package com.lorratia.sianteng.presentation.features.eTicket;

public interface TicketPreviewActivity_GeneratedInjector {
  void injectTicketPreviewActivity(TicketPreviewActivity ticketPreviewActivity);
}
