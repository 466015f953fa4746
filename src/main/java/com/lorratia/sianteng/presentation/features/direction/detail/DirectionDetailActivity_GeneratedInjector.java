/*
 * Declares the one method a Dagger component uses to inject a DirectionDetailActivity.
 */
package com.lorratia.sianteng.presentation.features.direction.detail;

public interface DirectionDetailActivity_GeneratedInjector {
  void injectDirectionDetailActivity(DirectionDetailActivity directionDetailActivity);
}
