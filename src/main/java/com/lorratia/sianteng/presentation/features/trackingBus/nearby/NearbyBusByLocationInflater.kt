/*
 * Holds the generated view-binding inflate function as a value, turning a LayoutInflater into the
 * nearby-bus screen binding.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import android.view.LayoutInflater

import com.lorratia.sianteng.databinding.ActivityNearbyBusByLocationBinding

internal val nearbyBusByLocationInflater:
    (LayoutInflater) -> ActivityNearbyBusByLocationBinding = ActivityNearbyBusByLocationBinding::inflate
