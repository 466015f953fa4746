/*
 * Holds a bus key with optional colour, plate number and name.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.component

data class BusColorModel(
   val key: String?,
   val color: String? = "#D30D28",
   val plateNumber: String? = null,
   val name: String? = null
)
