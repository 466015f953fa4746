/*
 * Holds ActivityRouteInfoMapBinding::inflate as a function value that takes only a LayoutInflater.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.byRoute

import android.view.LayoutInflater
import com.lorratia.sianteng.databinding.ActivityRouteInfoMapBinding

internal val routeInfoMapBindingInflater: (LayoutInflater) -> ActivityRouteInfoMapBinding =
    ActivityRouteInfoMapBinding::inflate
