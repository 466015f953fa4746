/*
 * Fills the userStore and gpsUtils fields of a MainActivity from two providers. injectMembers
 * fetches one value from each provider and passes it to the matching static setter. The static
 * setters can also be called on their own with values already in hand.
 */
package com.lorratia.sianteng.presentation.main;

import com.lorratia.sianteng.data.preference.UserStore;
import com.lorratia.sianteng.util.gps.GpsUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<GpsUtils> gpsUtilsProvider;

  public MainActivity_MembersInjector(Provider<UserStore> userStoreProvider,
      Provider<GpsUtils> gpsUtilsProvider) {
    this.userStoreProvider = userStoreProvider;
    this.gpsUtilsProvider = gpsUtilsProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<UserStore> userStoreProvider,
      Provider<GpsUtils> gpsUtilsProvider) {
    return new MainActivity_MembersInjector(userStoreProvider, gpsUtilsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The fields are set one after the other, with UserStore first. If the GpsUtils provider
    // throws, userStore is already assigned and gpsUtils is left unchanged.
    injectUserStore(instance, userStoreProvider.get());
    injectGpsUtils(instance, gpsUtilsProvider.get());
  }

  /**
   * The setter writes the field directly, so that field cannot be private and must be reachable
   * from this package.
   */
  public static void injectUserStore(MainActivity instance, UserStore userStore) {
    instance.userStore = userStore;
  }

  public static void injectGpsUtils(MainActivity instance, GpsUtils gpsUtils) {
    instance.gpsUtils = gpsUtils;
  }
}
