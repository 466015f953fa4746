/*
 * Fills the gpsUtils field of a MapAddressDialog. injectMembers takes one GpsUtils from the stored
 * provider and hands it to the static injectGpsUtils, which assigns the field directly, so that
 * field must be reachable from this package.
 */
package com.lorratia.sianteng.presentation.features.direction.mapAddress;

import com.lorratia.sianteng.util.gps.GpsUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapAddressDialog_MembersInjector implements MembersInjector<MapAddressDialog> {
  private final Provider<GpsUtils> gpsUtilsProvider;

  public MapAddressDialog_MembersInjector(Provider<GpsUtils> gpsUtilsProvider) {
    this.gpsUtilsProvider = gpsUtilsProvider;
  }

  public static MembersInjector<MapAddressDialog> create(Provider<GpsUtils> gpsUtilsProvider) {
    return new MapAddressDialog_MembersInjector(gpsUtilsProvider);
  }

  @Override
  public void injectMembers(MapAddressDialog instance) {
    injectGpsUtils(instance, gpsUtilsProvider.get());
  }

  /**
   * Can be called without an injector instance, passing any GpsUtils value.
   */
  public static void injectGpsUtils(MapAddressDialog instance, GpsUtils gpsUtils) {
    instance.gpsUtils = gpsUtils;
  }
}
