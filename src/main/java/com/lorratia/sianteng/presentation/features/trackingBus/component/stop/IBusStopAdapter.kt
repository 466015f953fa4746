/*
 * Callback through which BusStopAdapter reports the stop whose row was tapped.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.component.stop

import com.lorratia.sianteng.domain.model.BusStop

interface IBusStopAdapter {
    fun onClickBusStop(data: BusStop)
}
