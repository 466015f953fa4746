/*
 * Builds MainViewModel instances. get reads a MainUseCase and a UserStore from the stored
 * providers and passes them to newInstance, which calls the constructor. create and newInstance
 * are static, so callers can build the factory or a view model without an existing factory.
 */
package com.lorratia.sianteng.presentation.main;

import com.lorratia.sianteng.data.preference.UserStore;
import com.lorratia.sianteng.domain.usecase.MainUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<MainUseCase> mainUseCaseProvider;

  private final Provider<UserStore> userStoreProvider;

  public MainViewModel_Factory(Provider<MainUseCase> mainUseCaseProvider,
      Provider<UserStore> userStoreProvider) {
    this.mainUseCaseProvider = mainUseCaseProvider;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public MainViewModel get() {
    // Both providers are queried on each call, and a new view model is constructed every time.
    return newInstance(mainUseCaseProvider.get(), userStoreProvider.get());
  }

  public static MainViewModel_Factory create(Provider<MainUseCase> mainUseCaseProvider,
      Provider<UserStore> userStoreProvider) {
    return new MainViewModel_Factory(mainUseCaseProvider, userStoreProvider);
  }

  public static MainViewModel newInstance(MainUseCase mainUseCase, UserStore userStore) {
    return new MainViewModel(mainUseCase, userStore);
  }
}
