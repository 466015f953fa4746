/*
 * Declares the one method a Dagger component uses to inject a DirectionListActivity.
 */
package com.lorratia.sianteng.presentation.features.direction.list;

public interface DirectionListActivity_GeneratedInjector {
  void injectDirectionListActivity(DirectionListActivity directionListActivity);
}
