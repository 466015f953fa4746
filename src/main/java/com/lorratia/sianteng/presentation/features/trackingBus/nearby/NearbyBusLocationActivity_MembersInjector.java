/*
 * Sets the GpsUtils, TrackingInfoWindow and NearbyBusAdapter fields of a NearbyBusLocationActivity
 * from Dagger providers kept since construction. On each call, injectMembers draws one value from
 * each provider, in that order, and passes it to the static method for that field, which only
 * assigns it. It wires the same adapter and info window types as the by-stop injector, plus
 * GpsUtils.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby;

import com.lorratia.sianteng.presentation.features.trackingBus.nearby.component.NearbyBusAdapter;
import com.lorratia.sianteng.util.gps.GpsUtils;
import com.lorratia.sianteng.util.view.infoWindow.TrackingInfoWindow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearbyBusLocationActivity_MembersInjector implements MembersInjector<NearbyBusLocationActivity> {
  private final Provider<GpsUtils> gpsUtilsProvider;

  private final Provider<TrackingInfoWindow> trackingInfoWindowProvider;

  private final Provider<NearbyBusAdapter> nearbyBusAdapterProvider;

  public NearbyBusLocationActivity_MembersInjector(Provider<GpsUtils> gpsUtilsProvider,
      Provider<TrackingInfoWindow> trackingInfoWindowProvider,
      Provider<NearbyBusAdapter> nearbyBusAdapterProvider) {
    this.gpsUtilsProvider = gpsUtilsProvider;
    this.trackingInfoWindowProvider = trackingInfoWindowProvider;
    this.nearbyBusAdapterProvider = nearbyBusAdapterProvider;
  }

  public static MembersInjector<NearbyBusLocationActivity> create(
      Provider<GpsUtils> gpsUtilsProvider,
      Provider<TrackingInfoWindow> trackingInfoWindowProvider,
      Provider<NearbyBusAdapter> nearbyBusAdapterProvider) {
    return new NearbyBusLocationActivity_MembersInjector(gpsUtilsProvider, trackingInfoWindowProvider, nearbyBusAdapterProvider);
  }

  @Override
  public void injectMembers(NearbyBusLocationActivity instance) {
    // None of the setters reads another field, so the order in which the fields are set has no
    // effect on the result.
    injectGpsUtils(instance, gpsUtilsProvider.get());
    injectTrackingInfoWindow(instance, trackingInfoWindowProvider.get());
    injectNearbyBusAdapter(instance, nearbyBusAdapterProvider.get());
  }

  public static void injectGpsUtils(NearbyBusLocationActivity instance, GpsUtils gpsUtils) {
    instance.gpsUtils = gpsUtils;
  }

  public static void injectTrackingInfoWindow(NearbyBusLocationActivity instance,
      TrackingInfoWindow trackingInfoWindow) {
    instance.trackingInfoWindow = trackingInfoWindow;
  }

  /**
   * The static setters let a caller replace a single dependency, such as the adapter, without
   * going through the providers.
   */
  public static void injectNearbyBusAdapter(NearbyBusLocationActivity instance,
      NearbyBusAdapter nearbyBusAdapter) {
    instance.nearbyBusAdapter = nearbyBusAdapter;
  }
}
