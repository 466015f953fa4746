/*
 * Function reference that inflates ActivityAllBusBinding from a LayoutInflater, usable wherever a
 * binding factory is expected.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.all

import android.view.LayoutInflater

import com.lorratia.sianteng.databinding.ActivityAllBusBinding

internal val allBusInflater: (LayoutInflater) -> ActivityAllBusBinding = ActivityAllBusBinding::inflate
