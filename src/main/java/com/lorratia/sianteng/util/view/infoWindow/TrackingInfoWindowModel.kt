/*
 * Holds everything a marker popup shows. type selects the layout, and busStop is read only for
 * stop popups.
 */
package com.lorratia.sianteng.util.view.infoWindow

import com.lorratia.sianteng.domain.model.BusStop

data class TrackingInfoWindowModel(
    val imei: String = "0",
    val name: String = "",
    val corridor: String = "",
    val toward: String = "",
    val dateTime: String? = null,
    val color: String = "#D30D28",
    val type: String = "",
    val busStop: BusStop? = null,
    val buttonVisible: Boolean = true
)
