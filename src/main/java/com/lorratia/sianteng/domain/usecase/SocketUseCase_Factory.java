/*
 * Supplies SocketUseCase objects through Dagger's Factory interface. get resolves the
 * error-message use case and the SocketRepository from the stored providers, left to right, and
 * passes them to newInstance, which calls the constructor. create and the constructor only keep
 * the providers.
 */
package com.lorratia.sianteng.domain.usecase;

import com.lorratia.sianteng.domain.repository.SocketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocketUseCase_Factory implements Factory<SocketUseCase> {
  private final Provider<ErrorMessageUseCase> errorMessageUseCaseProvider;

  private final Provider<SocketRepository> repositoryProvider;

  public SocketUseCase_Factory(Provider<ErrorMessageUseCase> errorMessageUseCaseProvider,
      Provider<SocketRepository> repositoryProvider) {
    this.errorMessageUseCaseProvider = errorMessageUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SocketUseCase get() {
    // Both providers are asked again on every call, so this factory holds no SocketUseCase of its
    // own.
    return newInstance(errorMessageUseCaseProvider.get(), repositoryProvider.get());
  }

  public static SocketUseCase_Factory create(
      Provider<ErrorMessageUseCase> errorMessageUseCaseProvider,
      Provider<SocketRepository> repositoryProvider) {
    return new SocketUseCase_Factory(errorMessageUseCaseProvider, repositoryProvider);
  }

  public static SocketUseCase newInstance(ErrorMessageUseCase errorMessageUseCase,
      SocketRepository repository) {
    return new SocketUseCase(errorMessageUseCase, repository);
  }
}
