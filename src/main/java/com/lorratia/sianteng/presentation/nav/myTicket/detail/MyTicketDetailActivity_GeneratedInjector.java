/*
 * Declares the one method through which a MyTicketDetailActivity receives its injected fields.
 */
package com.lorratia.sianteng.presentation.nav.myTicket.detail;

public interface MyTicketDetailActivity_GeneratedInjector {
  void injectMyTicketDetailActivity(MyTicketDetailActivity myTicketDetailActivity);
}
