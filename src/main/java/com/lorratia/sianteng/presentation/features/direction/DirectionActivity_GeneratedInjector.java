/*
 * Declares the one method a Dagger component uses to inject a DirectionActivity.
 */
package com.lorratia.sianteng.presentation.features.direction;

public interface DirectionActivity_GeneratedInjector {
  void injectDirectionActivity(DirectionActivity directionActivity);
}
