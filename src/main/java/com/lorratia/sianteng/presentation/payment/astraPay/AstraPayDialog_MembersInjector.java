/*
 * Puts an AlertDialog into an AstraPayDialog's loading field, fetching it from the stored provider
 * on each injectMembers call.
 */
package com.lorratia.sianteng.presentation.payment.astraPay;

import android.app.AlertDialog;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class AstraPayDialog_MembersInjector implements MembersInjector<AstraPayDialog> {
  private final Provider<AlertDialog> loadingProvider;

  public AstraPayDialog_MembersInjector(Provider<AlertDialog> loadingProvider) {
    this.loadingProvider = loadingProvider;
  }

  public static MembersInjector<AstraPayDialog> create(Provider<AlertDialog> loadingProvider) {
    return new AstraPayDialog_MembersInjector(loadingProvider);
  }

  @Override
  public void injectMembers(AstraPayDialog instance) {
    injectLoading(instance, loadingProvider.get());
  }

  /**
   * The dialogLoading qualifier picks which AlertDialog binding feeds this field. An unqualified
   * AlertDialog, or one bound under another name, does not satisfy it.
   */
  @Named("dialogLoading")
  public static void injectLoading(AstraPayDialog instance, AlertDialog loading) {
    instance.loading = loading;
  }
}
