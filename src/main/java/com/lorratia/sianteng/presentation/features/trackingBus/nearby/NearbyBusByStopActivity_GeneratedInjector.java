/*
 * Declares the one method a component implements to set the injected fields of a
 * NearbyBusByStopActivity.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby;

public interface NearbyBusByStopActivity_GeneratedInjector {
  void injectNearbyBusByStopActivity(NearbyBusByStopActivity nearbyBusByStopActivity);
}
