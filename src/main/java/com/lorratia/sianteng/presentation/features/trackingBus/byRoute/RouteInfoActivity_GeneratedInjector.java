/*
 * Declares the one method a component implements to set the injected fields of a
 * RouteInfoActivity.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.byRoute;

public interface RouteInfoActivity_GeneratedInjector {
  void injectRouteInfoActivity(RouteInfoActivity routeInfoActivity);
}
