/*
 * Builds HomeViewModel instances from three dependencies. get reads a HomeUseCase, a MainUseCase
 * and a UserStore from the stored providers. It forwards them in that order to newInstance, which
 * calls the HomeViewModel constructor.
 */
package com.lorratia.sianteng.presentation.nav.home;

import com.lorratia.sianteng.data.preference.UserStore;
import com.lorratia.sianteng.domain.usecase.HomeUseCase;
import com.lorratia.sianteng.domain.usecase.MainUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<HomeUseCase> homeUseCaseProvider;

  private final Provider<MainUseCase> mainUseCaseProvider;

  private final Provider<UserStore> userStoreProvider;

  public HomeViewModel_Factory(Provider<HomeUseCase> homeUseCaseProvider,
      Provider<MainUseCase> mainUseCaseProvider, Provider<UserStore> userStoreProvider) {
    this.homeUseCaseProvider = homeUseCaseProvider;
    this.mainUseCaseProvider = mainUseCaseProvider;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public HomeViewModel get() {
    // The argument order follows the newInstance parameters. Swapping the two use-case providers
    // would not compile, because their types differ.
    return newInstance(homeUseCaseProvider.get(), mainUseCaseProvider.get(), userStoreProvider.get());
  }

  /**
   * create only wraps the providers; no dependency is fetched until get runs.
   */
  public static HomeViewModel_Factory create(Provider<HomeUseCase> homeUseCaseProvider,
      Provider<MainUseCase> mainUseCaseProvider, Provider<UserStore> userStoreProvider) {
    return new HomeViewModel_Factory(homeUseCaseProvider, mainUseCaseProvider, userStoreProvider);
  }

  public static HomeViewModel newInstance(HomeUseCase homeUseCase, MainUseCase mainUseCase,
      UserStore userStore) {
    return new HomeViewModel(homeUseCase, mainUseCase, userStore);
  }
}
