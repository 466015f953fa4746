/*
 * Maps GPS and PTIS bus records and bus stops into popup models. Both bus mappers build the same
 * shape, with type "bus". A missing corridor or direction becomes "-", and a missing colour falls
 * back to the model's default. The GPS mapper takes the colour as an argument, while the PTIS
 * mapper reads its own field.
 */
@file:JvmName("TrackingInfoWindowModelKt")

package com.lorratia.sianteng.util.view.infoWindow

import com.lorratia.sianteng.data.remote.dto.BusGps
import com.lorratia.sianteng.data.remote.dto.BusPtis
import com.lorratia.sianteng.domain.model.BusStop

fun BusGps.toBusInfoWindow(color: String?) : TrackingInfoWindowModel {
    return TrackingInfoWindowModel(
        imei = imei.toString(),
        name = if (name == plateNumber) "$name" else "$name \u2022 $plateNumber",
        corridor = corridor ?: "-",
        toward = toward ?: "-",
        dateTime = dtServer,
        color = color ?: "#D30D28",
        type = "bus"
    )
}

fun BusStop.toBusStopInfoWindow(buttonVisible: Boolean = true) : TrackingInfoWindowModel {
    return TrackingInfoWindowModel(
        type = "busStop",
        busStop = this,
        buttonVisible = buttonVisible
    )
}

fun BusPtis.toBusInfoWindow() : TrackingInfoWindowModel {
    return TrackingInfoWindowModel(
        imei = imei.toString(),
        name = if (name == plateNumber) "$name" else "$name \u2022 $plateNumber",
        corridor = corridor ?: "-",
        toward = toward ?: "-",
        dateTime = dtServer,
        color = color ?: "#D30D28",
        type = "bus"
    )
}
