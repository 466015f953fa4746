/*
 * Sets three fields of a TicketActivity from Dagger providers. injectMembers asks each provider
 * for a value in turn (user prefs, then the loading dialog, then the ticket adapter) and passes
 * each one to a static setter that writes the field directly. The static setters can also be
 * called on their own with values obtained elsewhere.
 */
package com.lorratia.sianteng.presentation.features.eTicket;

import android.app.AlertDialog;

import com.lorratia.sianteng.data.preference.UserPrefs;
import com.lorratia.sianteng.presentation.features.eTicket.component.TicketAdapter;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class TicketActivity_MembersInjector implements MembersInjector<TicketActivity> {
  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<AlertDialog> loadingProvider;

  private final Provider<TicketAdapter> ticketAdapterProvider;

  public TicketActivity_MembersInjector(Provider<UserPrefs> userPrefsProvider,
      Provider<AlertDialog> loadingProvider, Provider<TicketAdapter> ticketAdapterProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.loadingProvider = loadingProvider;
    this.ticketAdapterProvider = ticketAdapterProvider;
  }

  public static MembersInjector<TicketActivity> create(Provider<UserPrefs> userPrefsProvider,
      Provider<AlertDialog> loadingProvider, Provider<TicketAdapter> ticketAdapterProvider) {
    return new TicketActivity_MembersInjector(userPrefsProvider, loadingProvider, ticketAdapterProvider);
  }

  @Override
  public void injectMembers(TicketActivity instance) {
    // Each provider is read once per injection, and whether get() returns a shared or a new object
    // depends on that binding's scope.
    injectUserPrefs(instance, userPrefsProvider.get());
    injectLoading(instance, loadingProvider.get());
    injectTicketAdapter(instance, ticketAdapterProvider.get());
  }

  public static void injectUserPrefs(TicketActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  /**
   * The dialogLoading qualifier ties this setter to the AlertDialog bound under that name rather
   * than to an unqualified AlertDialog binding.
   */
  @Named("dialogLoading")
  public static void injectLoading(TicketActivity instance, AlertDialog loading) {
    instance.loading = loading;
  }

  public static void injectTicketAdapter(TicketActivity instance, TicketAdapter ticketAdapter) {
    instance.ticketAdapter = ticketAdapter;
  }
}
