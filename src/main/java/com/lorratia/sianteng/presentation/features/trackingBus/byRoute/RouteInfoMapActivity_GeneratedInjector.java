/*
 * Declares the one method a component implements to set the injected fields of a
 * RouteInfoMapActivity.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.byRoute;

public interface RouteInfoMapActivity_GeneratedInjector {
  void injectRouteInfoMapActivity(RouteInfoMapActivity routeInfoMapActivity);
}
