/*
 * Builds an AstraPayViewModel from the AstraPayUseCase its provider returns. get fetches a use
 * case and constructs a new view model on every call, while newInstance builds one from a use case
 * the caller passes in.
 */
package com.lorratia.sianteng.presentation.payment.astraPay;

import com.lorratia.sianteng.domain.usecase.AstraPayUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AstraPayViewModel_Factory implements Factory<AstraPayViewModel> {
  private final Provider<AstraPayUseCase> astraPayUseCaseProvider;

  public AstraPayViewModel_Factory(Provider<AstraPayUseCase> astraPayUseCaseProvider) {
    this.astraPayUseCaseProvider = astraPayUseCaseProvider;
  }

  @Override
  public AstraPayViewModel get() {
    return newInstance(astraPayUseCaseProvider.get());
  }

  public static AstraPayViewModel_Factory create(
      Provider<AstraPayUseCase> astraPayUseCaseProvider) {
    return new AstraPayViewModel_Factory(astraPayUseCaseProvider);
  }

  /**
   * Skips the provider entirely; the caller supplies the use case.
   */
  public static AstraPayViewModel newInstance(AstraPayUseCase astraPayUseCase) {
    return new AstraPayViewModel(astraPayUseCase);
  }
}
