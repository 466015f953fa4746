/*
 * Declares one injection entry point that takes a RoutingActivity instance.
 */
package com.lorratia.sianteng.presentation.main.routing;

public interface RoutingActivity_GeneratedInjector {
  void injectRoutingActivity(RoutingActivity routingActivity);
}
