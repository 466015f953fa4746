/*
 * Builds FeedbackViewModel objects for Dagger: get() pulls a FeedbackUseCase from the stored
 * provider and passes it to the static newInstance, which calls the view model's constructor, and
 * create() only wraps the provider.
 */
package com.lorratia.sianteng.presentation.features.feedback;

import com.lorratia.sianteng.domain.usecase.FeedbackUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  private final Provider<FeedbackUseCase> feedbackUseCaseProvider;

  public FeedbackViewModel_Factory(Provider<FeedbackUseCase> feedbackUseCaseProvider) {
    this.feedbackUseCaseProvider = feedbackUseCaseProvider;
  }

  @Override
  public FeedbackViewModel get() {
    return newInstance(feedbackUseCaseProvider.get());
  }

  public static FeedbackViewModel_Factory create(Provider<FeedbackUseCase> feedbackUseCaseProvider) {
    return new FeedbackViewModel_Factory(feedbackUseCaseProvider);
  }

  /**
   * Usable directly when a FeedbackUseCase is already at hand, skipping the provider.
   */
  public static FeedbackViewModel newInstance(FeedbackUseCase feedbackUseCase) {
    return new FeedbackViewModel(feedbackUseCase);
  }
}
