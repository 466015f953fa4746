/*
 * Sets the TrackingInfoWindow and NearbyBusAdapter fields of a NearbyBusByStopActivity from Dagger
 * providers kept since construction. On each call, injectMembers draws one value from each
 * provider, info window first, and passes it to the static method for that field, which only
 * assigns it. Unlike NearbyBusLocationActivity_MembersInjector, this injector supplies no
 * GpsUtils.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby;

import com.lorratia.sianteng.presentation.features.trackingBus.nearby.component.NearbyBusAdapter;
import com.lorratia.sianteng.util.view.infoWindow.TrackingInfoWindow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearbyBusByStopActivity_MembersInjector implements MembersInjector<NearbyBusByStopActivity> {
  private final Provider<TrackingInfoWindow> trackingInfoWindowProvider;

  private final Provider<NearbyBusAdapter> nearbyBusAdapterProvider;

  public NearbyBusByStopActivity_MembersInjector(
      Provider<TrackingInfoWindow> trackingInfoWindowProvider,
      Provider<NearbyBusAdapter> nearbyBusAdapterProvider) {
    this.trackingInfoWindowProvider = trackingInfoWindowProvider;
    this.nearbyBusAdapterProvider = nearbyBusAdapterProvider;
  }

  public static MembersInjector<NearbyBusByStopActivity> create(
      Provider<TrackingInfoWindow> trackingInfoWindowProvider,
      Provider<NearbyBusAdapter> nearbyBusAdapterProvider) {
    return new NearbyBusByStopActivity_MembersInjector(trackingInfoWindowProvider, nearbyBusAdapterProvider);
  }

  @Override
  public void injectMembers(NearbyBusByStopActivity instance) {
    injectTrackingInfoWindow(instance, trackingInfoWindowProvider.get());
    // A repeat call to injectMembers pulls fresh values and overwrites both fields, which means
    // new objects for unscoped bindings.
    injectNearbyBusAdapter(instance, nearbyBusAdapterProvider.get());
  }

  public static void injectTrackingInfoWindow(NearbyBusByStopActivity instance,
      TrackingInfoWindow trackingInfoWindow) {
    instance.trackingInfoWindow = trackingInfoWindow;
  }

  public static void injectNearbyBusAdapter(NearbyBusByStopActivity instance,
      NearbyBusAdapter nearbyBusAdapter) {
    // This assignment compiles only while the field is non-private in NearbyBusByStopActivity.
    instance.nearbyBusAdapter = nearbyBusAdapter;
  }
}
