/*
 * Sets the loading dialog on a FeedbackAddFragment: injectMembers takes an AlertDialog from the
 * stored provider and passes it to the static injectLoading, which assigns the fragment's loading
 * field.
 */
package com.lorratia.sianteng.presentation.features.feedback.tab;

import android.app.AlertDialog;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class FeedbackAddFragment_MembersInjector implements MembersInjector<FeedbackAddFragment> {
  private final Provider<AlertDialog> loadingProvider;

  public FeedbackAddFragment_MembersInjector(Provider<AlertDialog> loadingProvider) {
    this.loadingProvider = loadingProvider;
  }

  public static MembersInjector<FeedbackAddFragment> create(Provider<AlertDialog> loadingProvider) {
    return new FeedbackAddFragment_MembersInjector(loadingProvider);
  }

  @Override
  public void injectMembers(FeedbackAddFragment instance) {
    injectLoading(instance, loadingProvider.get());
  }

  /**
   * The qualifier marks this field as taking the AlertDialog bound under the name dialogLoading.
   */
  @Named("dialogLoading")
  public static void injectLoading(FeedbackAddFragment instance, AlertDialog loading) {
    instance.loading = loading;
  }
}
