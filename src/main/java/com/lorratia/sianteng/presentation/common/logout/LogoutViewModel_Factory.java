/*
 * Builds LogoutViewModel objects for Dagger. create and the constructor only store providers for
 * the address-place use case, UserStore and UserPrefs. get resolves all three each time and passes
 * them through newInstance to the LogoutViewModel constructor.
 */
package com.lorratia.sianteng.presentation.common.logout;

import com.lorratia.sianteng.data.preference.UserPrefs;
import com.lorratia.sianteng.data.preference.UserStore;
import com.lorratia.sianteng.domain.usecase.AddressPlaceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutViewModel_Factory implements Factory<LogoutViewModel> {
  private final Provider<AddressPlaceUseCase> addressPlaceUseCaseProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public LogoutViewModel_Factory(Provider<AddressPlaceUseCase> addressPlaceUseCaseProvider,
      Provider<UserStore> userStoreProvider, Provider<UserPrefs> userPrefsProvider) {
    this.addressPlaceUseCaseProvider = addressPlaceUseCaseProvider;
    this.userStoreProvider = userStoreProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public LogoutViewModel get() {
    // Providers are resolved left to right on every call, and nothing is cached here. A failing
    // provider stops construction before the later ones are asked.
    return newInstance(addressPlaceUseCaseProvider.get(), userStoreProvider.get(), userPrefsProvider.get());
  }

  public static LogoutViewModel_Factory create(
      Provider<AddressPlaceUseCase> addressPlaceUseCaseProvider,
      Provider<UserStore> userStoreProvider, Provider<UserPrefs> userPrefsProvider) {
    return new LogoutViewModel_Factory(addressPlaceUseCaseProvider, userStoreProvider, userPrefsProvider);
  }

  /**
   * Builds a LogoutViewModel from ready values, in the constructor's argument order, with no
   * provider involved.
   */
  public static LogoutViewModel newInstance(AddressPlaceUseCase addressPlaceUseCase,
      UserStore userStore, UserPrefs userPrefs) {
    return new LogoutViewModel(addressPlaceUseCase, userStore, userPrefs);
  }
}
