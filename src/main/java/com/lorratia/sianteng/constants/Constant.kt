/*
 * Shared fixed values: fallback address text, default latitude, longitude and zoom, bus and
 * bus-stop keys, hex colour strings and PREF.
 */
package com.lorratia.sianteng.constants

object Constant {

    const val ADDRESS_NAME_UNKNOWN = "Address Name Unknown"
    const val LAT_DEFAULT = -7.226_469_730_822_667
    const val LNG_DEFAULT = 109.970_534_741_878_51
    const val ZOOM_DEFAULT = 7.744_455f
    const val BUS = "bus"
    const val BUS_STOP = "busStop"
    const val COLOR_PRIMARY = "#D30D28"
    const val COLOR_MARKER_DESTINATION = "#F59638"
    const val PREF = "3"

}
