/*
 * Sets the loading AlertDialog on an AstraPayWcoActivity. Each injectMembers call takes one dialog
 * from the stored provider and passes it to the static injectLoading, which assigns the field
 * directly.
 */
package com.lorratia.sianteng.presentation.payment.astraPay;

import android.app.AlertDialog;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class AstraPayWcoActivity_MembersInjector implements MembersInjector<AstraPayWcoActivity> {
  private final Provider<AlertDialog> loadingProvider;

  public AstraPayWcoActivity_MembersInjector(Provider<AlertDialog> loadingProvider) {
    this.loadingProvider = loadingProvider;
  }

  public static MembersInjector<AstraPayWcoActivity> create(
      Provider<AlertDialog> loadingProvider) {
    return new AstraPayWcoActivity_MembersInjector(loadingProvider);
  }

  @Override
  public void injectMembers(AstraPayWcoActivity instance) {
    injectLoading(instance, loadingProvider.get());
  }

  /**
   * Only an AlertDialog bound under the dialogLoading name feeds this field, matching the
   * qualifier AstraPayDialog uses for its own loading field.
   */
  @Named("dialogLoading")
  public static void injectLoading(AstraPayWcoActivity instance, AlertDialog loading) {
    instance.loading = loading;
  }
}
