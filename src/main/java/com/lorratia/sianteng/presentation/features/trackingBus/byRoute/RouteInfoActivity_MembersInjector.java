/*
 * Sets the GpsUtils and RouteInfoAdapter fields of a RouteInfoActivity from Dagger providers held
 * since construction. On each call, injectMembers asks each provider for one value, GpsUtils
 * first, and hands it to a static method that only assigns the field.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.byRoute;

import com.lorratia.sianteng.presentation.features.trackingBus.byRoute.component.RouteInfoAdapter;
import com.lorratia.sianteng.util.gps.GpsUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteInfoActivity_MembersInjector implements MembersInjector<RouteInfoActivity> {
  private final Provider<GpsUtils> gpsUtilsProvider;

  private final Provider<RouteInfoAdapter> routeInfoAdapterProvider;

  public RouteInfoActivity_MembersInjector(Provider<GpsUtils> gpsUtilsProvider,
      Provider<RouteInfoAdapter> routeInfoAdapterProvider) {
    this.gpsUtilsProvider = gpsUtilsProvider;
    this.routeInfoAdapterProvider = routeInfoAdapterProvider;
  }

  public static MembersInjector<RouteInfoActivity> create(Provider<GpsUtils> gpsUtilsProvider,
      Provider<RouteInfoAdapter> routeInfoAdapterProvider) {
    return new RouteInfoActivity_MembersInjector(gpsUtilsProvider, routeInfoAdapterProvider);
  }

  @Override
  public void injectMembers(RouteInfoActivity instance) {
    injectGpsUtils(instance, gpsUtilsProvider.get());
    // RouteInfoAdapter_Factory.get builds a new adapter on every call, so unless the binding is
    // scoped, each activity gets its own adapter.
    injectRouteInfoAdapter(instance, routeInfoAdapterProvider.get());
  }

  public static void injectGpsUtils(RouteInfoActivity instance, GpsUtils gpsUtils) {
    // Assigning from outside the class requires the field to be non-private.
    instance.gpsUtils = gpsUtils;
  }

  public static void injectRouteInfoAdapter(RouteInfoActivity instance,
      RouteInfoAdapter routeInfoAdapter) {
    instance.routeInfoAdapter = routeInfoAdapter;
  }
}
