/*
 * Fills the two injected fields of DirectionListActivity, its tracking info window and its route
 * adapter, from a pair of providers held since construction. injectMembers queries the info-window
 * provider first and the adapter provider second, and hands each value to a static setter that
 * assigns the field directly. Those setters are public and static, so other code can set either
 * field without the providers.
 */
package com.lorratia.sianteng.presentation.features.direction.list;

import com.lorratia.sianteng.presentation.features.direction.list.component.DirectionRouteAdapter;
import com.lorratia.sianteng.util.view.infoWindow.TrackingInfoWindow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirectionListActivity_MembersInjector implements MembersInjector<DirectionListActivity> {
  private final Provider<TrackingInfoWindow> trackingInfoWindowProvider;

  private final Provider<DirectionRouteAdapter> directionRouteAdapterProvider;

  public DirectionListActivity_MembersInjector(
      Provider<TrackingInfoWindow> trackingInfoWindowProvider,
      Provider<DirectionRouteAdapter> directionRouteAdapterProvider) {
    this.trackingInfoWindowProvider = trackingInfoWindowProvider;
    this.directionRouteAdapterProvider = directionRouteAdapterProvider;
  }

  public static MembersInjector<DirectionListActivity> create(
      Provider<TrackingInfoWindow> trackingInfoWindowProvider,
      Provider<DirectionRouteAdapter> directionRouteAdapterProvider) {
    // The arguments keep the constructor's order; their differing Provider type arguments make a
    // swap a compile error.
    return new DirectionListActivity_MembersInjector(trackingInfoWindowProvider, directionRouteAdapterProvider);
  }

  @Override
  public void injectMembers(DirectionListActivity instance) {
    // A fresh get() per injection: the providers' bindings decide whether different activities
    // share these objects.
    injectTrackingInfoWindow(instance, trackingInfoWindowProvider.get());
    injectDirectionRouteAdapter(instance, directionRouteAdapterProvider.get());
  }

  public static void injectTrackingInfoWindow(DirectionListActivity instance,
      TrackingInfoWindow trackingInfoWindow) {
    // A direct write with no null check, so the field cannot be private in DirectionListActivity,
    // and a null from the provider is stored unchanged.
    instance.trackingInfoWindow = trackingInfoWindow;
  }

  public static void injectDirectionRouteAdapter(DirectionListActivity instance,
      DirectionRouteAdapter directionRouteAdapter) {
    instance.directionRouteAdapter = directionRouteAdapter;
  }
}
