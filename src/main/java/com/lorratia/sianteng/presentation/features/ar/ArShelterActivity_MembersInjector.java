/*
 * Fills the gpsUtils field of an ArShelterActivity. injectMembers asks the stored provider for a
 * GpsUtils on each call and passes it to injectGpsUtils, which assigns the field directly. The
 * field therefore cannot be private.
 */
package com.lorratia.sianteng.presentation.features.ar;

import com.lorratia.sianteng.util.gps.GpsUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArShelterActivity_MembersInjector implements MembersInjector<ArShelterActivity> {
  private final Provider<GpsUtils> gpsUtilsProvider;

  public ArShelterActivity_MembersInjector(Provider<GpsUtils> gpsUtilsProvider) {
    this.gpsUtilsProvider = gpsUtilsProvider;
  }

  public static MembersInjector<ArShelterActivity> create(Provider<GpsUtils> gpsUtilsProvider) {
    return new ArShelterActivity_MembersInjector(gpsUtilsProvider);
  }

  @Override
  public void injectMembers(ArShelterActivity instance) {
    injectGpsUtils(instance, gpsUtilsProvider.get());
  }

  public static void injectGpsUtils(ArShelterActivity instance, GpsUtils gpsUtils) {
    instance.gpsUtils = gpsUtils;
  }
}
