/*
 * Declares the one method through which a MyTicketFragment receives its injected fields.
 */
package com.lorratia.sianteng.presentation.nav.myTicket;

public interface MyTicketFragment_GeneratedInjector {
  void injectMyTicketFragment(MyTicketFragment myTicketFragment);
}
