/*
 * Builds MainUseCase objects for Dagger. The constructor and create only store the four providers,
 * so nothing is resolved until get runs. Each get call pulls one value from every provider and
 * passes them through newInstance to the MainUseCase constructor.
 */
package com.lorratia.sianteng.domain.usecase;

import com.lorratia.sianteng.data.preference.TokenPrefs;
import com.lorratia.sianteng.data.preference.UserPrefs;
import com.lorratia.sianteng.domain.repository.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainUseCase_Factory implements Factory<MainUseCase> {
  /**
   * Each provider is held unresolved. Whether a call returns a fresh or a shared object depends on
   * the binding that supplied it, not on this class.
   */
  private final Provider<ErrorMessageUseCase> errorMessageUseCaseProvider;

  private final Provider<MainRepository> repositoryProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<TokenPrefs> tokenPrefsProvider;

  public MainUseCase_Factory(Provider<ErrorMessageUseCase> errorMessageUseCaseProvider,
      Provider<MainRepository> repositoryProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<TokenPrefs> tokenPrefsProvider) {
    this.errorMessageUseCaseProvider = errorMessageUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.tokenPrefsProvider = tokenPrefsProvider;
  }

  @Override
  public MainUseCase get() {
    // Java evaluates the arguments left to right, so a provider that throws stops construction
    // before the later providers are asked.
    return newInstance(errorMessageUseCaseProvider.get(), repositoryProvider.get(), userPrefsProvider.get(), tokenPrefsProvider.get());
  }

  public static MainUseCase_Factory create(
      Provider<ErrorMessageUseCase> errorMessageUseCaseProvider,
      Provider<MainRepository> repositoryProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<TokenPrefs> tokenPrefsProvider) {
    return new MainUseCase_Factory(errorMessageUseCaseProvider, repositoryProvider, userPrefsProvider, tokenPrefsProvider);
  }

  /**
   * Takes ready-made values, so a MainUseCase can be built without providers. The arguments pass
   * straight to the constructor in the same order.
   */
  public static MainUseCase newInstance(ErrorMessageUseCase errorMessageUseCase,
      MainRepository repository, UserPrefs userPrefs, TokenPrefs tokenPrefs) {
    return new MainUseCase(errorMessageUseCase, repository, userPrefs, tokenPrefs);
  }
}
