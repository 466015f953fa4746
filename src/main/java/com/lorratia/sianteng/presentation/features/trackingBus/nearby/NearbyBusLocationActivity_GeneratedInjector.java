/*
 * Declares the one method a component implements to set the injected fields of a
 * NearbyBusLocationActivity.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby;

public interface NearbyBusLocationActivity_GeneratedInjector {
  void injectNearbyBusLocationActivity(NearbyBusLocationActivity nearbyBusLocationActivity);
}
