/*
 * Wraps the generated binding's inflate call in a singleton function object, so any code taking a
 * (LayoutInflater) -> binding function can receive it directly.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import android.view.LayoutInflater

import com.lorratia.sianteng.databinding.ActivityNearbyBusByStopBinding

internal object NearbyBusByStopActivityInflater :
  (LayoutInflater) -> ActivityNearbyBusByStopBinding {

  override fun invoke(inflater: LayoutInflater): ActivityNearbyBusByStopBinding {
    return ActivityNearbyBusByStopBinding.inflate(inflater)
  }
}
