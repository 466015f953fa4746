package com.lorratia.sianteng.util.ar

import kotlin.math.roundToInt

object Config {

    /**
     * A distance in metres as text: whole metres below 1 km, kilometres with one decimal from there.
     */
    fun cDist(distance: Float): String = if (distance < 1000F) {
        "${distance.roundToInt()} m"
    } else {
        "%.1f km".format(distance / 1000F)
    }
}
