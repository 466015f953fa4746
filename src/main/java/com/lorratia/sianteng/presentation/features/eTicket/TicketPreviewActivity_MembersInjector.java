/*
 * Sets the userStore and loading fields of a TicketPreviewActivity. injectMembers takes one value
 * from each stored provider, the store first and then the dialog, and passes them to static
 * setters that assign the fields directly.
 */
package com.lorratia.sianteng.presentation.features.eTicket;

import android.app.AlertDialog;

import com.lorratia.sianteng.data.preference.UserStore;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class TicketPreviewActivity_MembersInjector implements MembersInjector<TicketPreviewActivity> {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<AlertDialog> loadingProvider;

  public TicketPreviewActivity_MembersInjector(Provider<UserStore> userStoreProvider,
      Provider<AlertDialog> loadingProvider) {
    this.userStoreProvider = userStoreProvider;
    this.loadingProvider = loadingProvider;
  }

  public static MembersInjector<TicketPreviewActivity> create(
      Provider<UserStore> userStoreProvider, Provider<AlertDialog> loadingProvider) {
    return new TicketPreviewActivity_MembersInjector(userStoreProvider, loadingProvider);
  }

  @Override
  public void injectMembers(TicketPreviewActivity instance) {
    injectUserStore(instance, userStoreProvider.get());
    injectLoading(instance, loadingProvider.get());
  }

  public static void injectUserStore(TicketPreviewActivity instance, UserStore userStore) {
    instance.userStore = userStore;
  }

  /**
   * Qualified with dialogLoading, so the AlertDialog used is the one bound under that name, the
   * same qualifier that TicketActivity's loading setter uses.
   */
  @Named("dialogLoading")
  public static void injectLoading(TicketPreviewActivity instance, AlertDialog loading) {
    instance.loading = loading;
  }
}
