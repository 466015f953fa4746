/*
 * Fills the userStore field of a FeedbackDetailActivity: injectMembers gets a UserStore from the
 * stored provider and passes it to the static injectUserStore, which writes the field directly.
 */
package com.lorratia.sianteng.presentation.features.feedback.detail;

import com.lorratia.sianteng.data.preference.UserStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackDetailActivity_MembersInjector implements MembersInjector<FeedbackDetailActivity> {
  private final Provider<UserStore> userStoreProvider;

  public FeedbackDetailActivity_MembersInjector(Provider<UserStore> userStoreProvider) {
    this.userStoreProvider = userStoreProvider;
  }

  public static MembersInjector<FeedbackDetailActivity> create(
      Provider<UserStore> userStoreProvider) {
    return new FeedbackDetailActivity_MembersInjector(userStoreProvider);
  }

  @Override
  public void injectMembers(FeedbackDetailActivity instance) {
    injectUserStore(instance, userStoreProvider.get());
  }

  /**
   * This is a plain field write from another class, so the field cannot be private, and any
   * earlier value is overwritten.
   */
  public static void injectUserStore(FeedbackDetailActivity instance, UserStore userStore) {
    instance.userStore = userStore;
  }
}
