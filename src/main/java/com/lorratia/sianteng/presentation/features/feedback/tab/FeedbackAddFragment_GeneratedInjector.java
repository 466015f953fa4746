/*
 * Declares the one method through which a FeedbackAddFragment receives its injected members.
 */
package com.lorratia.sianteng.presentation.features.feedback.tab;

public interface FeedbackAddFragment_GeneratedInjector {
  void injectFeedbackAddFragment(FeedbackAddFragment feedbackAddFragment);
}
