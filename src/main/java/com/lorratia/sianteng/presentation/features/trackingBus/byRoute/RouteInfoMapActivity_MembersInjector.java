/*
 * Sets four fields of a RouteInfoMapActivity from Dagger providers kept since construction: the
 * loading dialog, GpsUtils, TrackingInfoWindow and BusAdapter. injectMembers draws one value from
 * each provider in that order. It passes each value to the static method for that field, which
 * only assigns it. The static methods can also be used to set one field alone.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.byRoute;

import android.app.AlertDialog;

import com.lorratia.sianteng.presentation.features.trackingBus.component.bus.BusAdapter;
import com.lorratia.sianteng.util.gps.GpsUtils;
import com.lorratia.sianteng.util.view.infoWindow.TrackingInfoWindow;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class RouteInfoMapActivity_MembersInjector implements MembersInjector<RouteInfoMapActivity> {
  private final Provider<AlertDialog> loadingProvider;

  private final Provider<GpsUtils> gpsUtilsProvider;

  private final Provider<TrackingInfoWindow> trackingInfoWindowProvider;

  private final Provider<BusAdapter> busAdapterProvider;

  public RouteInfoMapActivity_MembersInjector(Provider<AlertDialog> loadingProvider,
      Provider<GpsUtils> gpsUtilsProvider, Provider<TrackingInfoWindow> trackingInfoWindowProvider,
      Provider<BusAdapter> busAdapterProvider) {
    this.loadingProvider = loadingProvider;
    this.gpsUtilsProvider = gpsUtilsProvider;
    this.trackingInfoWindowProvider = trackingInfoWindowProvider;
    this.busAdapterProvider = busAdapterProvider;
  }

  public static MembersInjector<RouteInfoMapActivity> create(
      Provider<AlertDialog> loadingProvider, Provider<GpsUtils> gpsUtilsProvider,
      Provider<TrackingInfoWindow> trackingInfoWindowProvider,
      Provider<BusAdapter> busAdapterProvider) {
    return new RouteInfoMapActivity_MembersInjector(loadingProvider, gpsUtilsProvider, trackingInfoWindowProvider, busAdapterProvider);
  }

  @Override
  public void injectMembers(RouteInfoMapActivity instance) {
    injectLoading(instance, loadingProvider.get());
    injectGpsUtils(instance, gpsUtilsProvider.get());
    injectTrackingInfoWindow(instance, trackingInfoWindowProvider.get());
    // BusAdapter_Factory.get makes a new BusAdapter on every call, so without scoping, each
    // injection gives this activity its own adapter.
    injectBusAdapter(instance, busAdapterProvider.get());
  }

  /**
   * The qualifier ties this field to the AlertDialog binding named dialogLoading rather than to
   * any other AlertDialog binding.
   */
  @Named("dialogLoading")
  public static void injectLoading(RouteInfoMapActivity instance, AlertDialog loading) {
    instance.loading = loading;
  }

  public static void injectGpsUtils(RouteInfoMapActivity instance, GpsUtils gpsUtils) {
    instance.gpsUtils = gpsUtils;
  }

  public static void injectTrackingInfoWindow(RouteInfoMapActivity instance,
      TrackingInfoWindow trackingInfoWindow) {
    instance.trackingInfoWindow = trackingInfoWindow;
  }

  public static void injectBusAdapter(RouteInfoMapActivity instance, BusAdapter busAdapter) {
    // Each setter writes the field straight in, so the field must stay non-private in
    // RouteInfoMapActivity.
    instance.busAdapter = busAdapter;
  }
}
