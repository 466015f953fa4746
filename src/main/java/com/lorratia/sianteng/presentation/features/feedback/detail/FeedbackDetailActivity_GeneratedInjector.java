/*
 * Declares the one method through which a FeedbackDetailActivity receives its injected members.
 */
package com.lorratia.sianteng.presentation.features.feedback.detail;

public interface FeedbackDetailActivity_GeneratedInjector {
  void injectFeedbackDetailActivity(FeedbackDetailActivity feedbackDetailActivity);
}
