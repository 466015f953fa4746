/*
 * Builds a MyTicketViewModel from the AstraPayUseCase its provider returns, constructing a new
 * view model on every get call.
 */
package com.lorratia.sianteng.presentation.nav.myTicket;

import com.lorratia.sianteng.domain.usecase.AstraPayUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyTicketViewModel_Factory implements Factory<MyTicketViewModel> {
  private final Provider<AstraPayUseCase> astraPayUseCaseProvider;

  public MyTicketViewModel_Factory(Provider<AstraPayUseCase> astraPayUseCaseProvider) {
    this.astraPayUseCaseProvider = astraPayUseCaseProvider;
  }

  @Override
  public MyTicketViewModel get() {
    return newInstance(astraPayUseCaseProvider.get());
  }

  public static MyTicketViewModel_Factory create(
      Provider<AstraPayUseCase> astraPayUseCaseProvider) {
    return new MyTicketViewModel_Factory(astraPayUseCaseProvider);
  }

  /**
   * Constructs the view model directly from a use case the caller already holds, without going
   * through the provider.
   */
  public static MyTicketViewModel newInstance(AstraPayUseCase astraPayUseCase) {
    return new MyTicketViewModel(astraPayUseCase);
  }
}
