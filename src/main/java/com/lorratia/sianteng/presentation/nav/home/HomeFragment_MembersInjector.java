/*
 * Supplies a HomeFragment with its userStore, userPrefs and menuAdapter fields. injectMembers
 * pulls one value from each of three providers and passes it to the matching static setter. Each
 * setter can also be used alone with a value already in hand.
 */
package com.lorratia.sianteng.presentation.nav.home;

import com.lorratia.sianteng.data.preference.UserPrefs;
import com.lorratia.sianteng.data.preference.UserStore;
import com.lorratia.sianteng.presentation.nav.home.component.menu.HomeMenuAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<HomeMenuAdapter> menuAdapterProvider;

  public HomeFragment_MembersInjector(Provider<UserStore> userStoreProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<HomeMenuAdapter> menuAdapterProvider) {
    this.userStoreProvider = userStoreProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.menuAdapterProvider = menuAdapterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<UserStore> userStoreProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<HomeMenuAdapter> menuAdapterProvider) {
    return new HomeFragment_MembersInjector(userStoreProvider, userPrefsProvider, menuAdapterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The fields are assigned in order: store, then prefs, then adapter. If a provider throws, the
    // fields before it stay set and the fields after it are not touched.
    injectUserStore(instance, userStoreProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectMenuAdapter(instance, menuAdapterProvider.get());
  }

  /**
   * Each setter writes straight to a HomeFragment field, so these fields cannot be private and
   * must be reachable from this package.
   */
  public static void injectUserStore(HomeFragment instance, UserStore userStore) {
    instance.userStore = userStore;
  }

  public static void injectUserPrefs(HomeFragment instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectMenuAdapter(HomeFragment instance, HomeMenuAdapter menuAdapter) {
    instance.menuAdapter = menuAdapter;
  }
}
