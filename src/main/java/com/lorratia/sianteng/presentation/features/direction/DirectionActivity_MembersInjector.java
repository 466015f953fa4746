/*
 * Fills the gpsUtils field of a DirectionActivity from a Provider of GpsUtils. injectMembers draws
 * one value from the provider on each call and passes it to the static setter, which writes the
 * field directly.
 */
package com.lorratia.sianteng.presentation.features.direction;

import com.lorratia.sianteng.util.gps.GpsUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirectionActivity_MembersInjector implements MembersInjector<DirectionActivity> {
  private final Provider<GpsUtils> gpsUtilsProvider;

  public DirectionActivity_MembersInjector(Provider<GpsUtils> gpsUtilsProvider) {
    this.gpsUtilsProvider = gpsUtilsProvider;
  }

  public static MembersInjector<DirectionActivity> create(Provider<GpsUtils> gpsUtilsProvider) {
    return new DirectionActivity_MembersInjector(gpsUtilsProvider);
  }

  @Override
  public void injectMembers(DirectionActivity instance) {
    // Asks the provider on every injection, so whether activities share one GpsUtils depends on
    // the provider's binding.
    injectGpsUtils(instance, gpsUtilsProvider.get());
  }

  public static void injectGpsUtils(DirectionActivity instance, GpsUtils gpsUtils) {
    // This is a direct field write, so gpsUtils must not be private in DirectionActivity.
    instance.gpsUtils = gpsUtils;
  }
}
