package com.lorratia.sianteng.presentation.features.trackingBus.component.bus

import com.lorratia.sianteng.data.remote.dto.BusGps

/**
 * Receives the bus whose row was tapped, after its animation ends.
 */
interface IBusAdapter {
    fun onClickBus(data: BusGps)
}
