/*
 * Sets three fields of an AllBusActivity from Dagger providers: the loading dialog, GpsUtils and
 * TrackingInfoWindow. The providers are kept from construction, whether the injector is made
 * directly or through create. On each call, injectMembers draws one value from each provider and
 * passes it to the matching static method, which only assigns the field. Those static methods can
 * also be called on their own to set a single field.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.all;

import android.app.AlertDialog;

import com.lorratia.sianteng.util.gps.GpsUtils;
import com.lorratia.sianteng.util.view.infoWindow.TrackingInfoWindow;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class AllBusActivity_MembersInjector implements MembersInjector<AllBusActivity> {
  private final Provider<AlertDialog> loadingProvider;

  private final Provider<GpsUtils> gpsUtilsProvider;

  private final Provider<TrackingInfoWindow> trackingInfoWindowProvider;

  public AllBusActivity_MembersInjector(Provider<AlertDialog> loadingProvider,
      Provider<GpsUtils> gpsUtilsProvider,
      Provider<TrackingInfoWindow> trackingInfoWindowProvider) {
    this.loadingProvider = loadingProvider;
    this.gpsUtilsProvider = gpsUtilsProvider;
    this.trackingInfoWindowProvider = trackingInfoWindowProvider;
  }

  public static MembersInjector<AllBusActivity> create(Provider<AlertDialog> loadingProvider,
      Provider<GpsUtils> gpsUtilsProvider,
      Provider<TrackingInfoWindow> trackingInfoWindowProvider) {
    return new AllBusActivity_MembersInjector(loadingProvider, gpsUtilsProvider, trackingInfoWindowProvider);
  }

  @Override
  public void injectMembers(AllBusActivity instance) {
    // Each get() returns whatever its binding yields, a new or a shared object depending on scope,
    // so a second injection can swap in different instances.
    injectLoading(instance, loadingProvider.get());
    injectGpsUtils(instance, gpsUtilsProvider.get());
    injectTrackingInfoWindow(instance, trackingInfoWindowProvider.get());
  }

  /**
   * The qualifier ties this field to the AlertDialog binding named dialogLoading rather than to
   * any other AlertDialog binding.
   */
  @Named("dialogLoading")
  public static void injectLoading(AllBusActivity instance, AlertDialog loading) {
    // This direct assignment compiles only while the field is non-private in AllBusActivity.
    instance.loading = loading;
  }

  public static void injectGpsUtils(AllBusActivity instance, GpsUtils gpsUtils) {
    instance.gpsUtils = gpsUtils;
  }

  public static void injectTrackingInfoWindow(AllBusActivity instance,
      TrackingInfoWindow trackingInfoWindow) {
    instance.trackingInfoWindow = trackingInfoWindow;
  }
}
