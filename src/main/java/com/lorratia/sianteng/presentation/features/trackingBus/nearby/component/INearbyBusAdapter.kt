/*
 * Callback that NearbyBusAdapter calls with the bus whose card was tapped.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby.component

import com.lorratia.sianteng.data.remote.dto.BusPtis

interface INearbyBusAdapter {
    fun onClickNearbyBus(data: BusPtis)
}
