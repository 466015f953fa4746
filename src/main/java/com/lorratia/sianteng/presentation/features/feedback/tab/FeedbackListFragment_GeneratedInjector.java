/*
 * Declares the one method through which a FeedbackListFragment receives its injected members.
 */
package com.lorratia.sianteng.presentation.features.feedback.tab;

public interface FeedbackListFragment_GeneratedInjector {
  void injectFeedbackListFragment(FeedbackListFragment feedbackListFragment);
}
