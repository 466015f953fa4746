/*
 * Gives a FeedbackListFragment its adapter: injectMembers takes a FeedbackAdapter from the stored
 * provider and passes it to the static injectFeedbackAdapter, which assigns the fragment's
 * feedbackAdapter field directly.
 */
package com.lorratia.sianteng.presentation.features.feedback.tab;

import com.lorratia.sianteng.presentation.features.feedback.component.FeedbackAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackListFragment_MembersInjector implements MembersInjector<FeedbackListFragment> {
  private final Provider<FeedbackAdapter> feedbackAdapterProvider;

  public FeedbackListFragment_MembersInjector(Provider<FeedbackAdapter> feedbackAdapterProvider) {
    this.feedbackAdapterProvider = feedbackAdapterProvider;
  }

  public static MembersInjector<FeedbackListFragment> create(
      Provider<FeedbackAdapter> feedbackAdapterProvider) {
    return new FeedbackListFragment_MembersInjector(feedbackAdapterProvider);
  }

  @Override
  public void injectMembers(FeedbackListFragment instance) {
    // The provider is asked on each call, so whether fragments share one adapter depends on how
    // that provider is scoped.
    injectFeedbackAdapter(instance, feedbackAdapterProvider.get());
  }

  public static void injectFeedbackAdapter(FeedbackListFragment instance,
      FeedbackAdapter feedbackAdapter) {
    instance.feedbackAdapter = feedbackAdapter;
  }
}
