/*
 * Declares the one method through which a FeedbackActivity receives its injected members.
 */
package com.lorratia.sianteng.presentation.features.feedback;

public interface FeedbackActivity_GeneratedInjector {
  void injectFeedbackActivity(FeedbackActivity feedbackActivity);
}
