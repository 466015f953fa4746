/*
 * Creates TicketViewModel objects. get() reads an AstraPayUseCase and a MainUseCase from the two
 * stored providers and passes them, in that order, to newInstance, which calls the view model's
 * constructor. create() only wraps the providers, and nothing is read from them until get() runs.
 */
package com.lorratia.sianteng.presentation.features.eTicket;

import com.lorratia.sianteng.domain.usecase.AstraPayUseCase;
import com.lorratia.sianteng.domain.usecase.MainUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketViewModel_Factory implements Factory<TicketViewModel> {
  private final Provider<AstraPayUseCase> astraPayUseCaseProvider;

  private final Provider<MainUseCase> mainUseCaseProvider;

  public TicketViewModel_Factory(Provider<AstraPayUseCase> astraPayUseCaseProvider,
      Provider<MainUseCase> mainUseCaseProvider) {
    this.astraPayUseCaseProvider = astraPayUseCaseProvider;
    this.mainUseCaseProvider = mainUseCaseProvider;
  }

  @Override
  public TicketViewModel get() {
    // A new view model is built on every call, while the lifetime of each use case depends on its
    // own binding.
    return newInstance(astraPayUseCaseProvider.get(), mainUseCaseProvider.get());
  }

  public static TicketViewModel_Factory create(Provider<AstraPayUseCase> astraPayUseCaseProvider,
      Provider<MainUseCase> mainUseCaseProvider) {
    return new TicketViewModel_Factory(astraPayUseCaseProvider, mainUseCaseProvider);
  }

  public static TicketViewModel newInstance(AstraPayUseCase astraPayUseCase,
      MainUseCase mainUseCase) {
    return new TicketViewModel(astraPayUseCase, mainUseCase);
  }
}
