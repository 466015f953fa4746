/*
 * Supplies PtisUseCase objects through Dagger's Factory interface. get resolves the error-message
 * use case and the PtisRepository from the stored providers, left to right, and hands them to
 * newInstance, which calls the constructor. create and the constructor only hold the providers.
 */
package com.lorratia.sianteng.domain.usecase;

import com.lorratia.sianteng.domain.repository.PtisRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PtisUseCase_Factory implements Factory<PtisUseCase> {
  private final Provider<ErrorMessageUseCase> errorMessageUseCaseProvider;

  private final Provider<PtisRepository> repositoryProvider;

  public PtisUseCase_Factory(Provider<ErrorMessageUseCase> errorMessageUseCaseProvider,
      Provider<PtisRepository> repositoryProvider) {
    this.errorMessageUseCaseProvider = errorMessageUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PtisUseCase get() {
    // Both providers are asked again on every call, so this factory caches no PtisUseCase itself.
    return newInstance(errorMessageUseCaseProvider.get(), repositoryProvider.get());
  }

  public static PtisUseCase_Factory create(
      Provider<ErrorMessageUseCase> errorMessageUseCaseProvider,
      Provider<PtisRepository> repositoryProvider) {
    return new PtisUseCase_Factory(errorMessageUseCaseProvider, repositoryProvider);
  }

  public static PtisUseCase newInstance(ErrorMessageUseCase errorMessageUseCase,
      PtisRepository repository) {
    return new PtisUseCase(errorMessageUseCase, repository);
  }
}
