/*
 * Declares the one method a component implements to set the injected fields of an AllBusActivity.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.all;

public interface AllBusActivity_GeneratedInjector {
  void injectAllBusActivity(AllBusActivity allBusActivity);
}
