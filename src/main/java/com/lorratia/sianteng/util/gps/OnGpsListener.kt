/*
 * Callback that receives each GpsEvent produced by GpsUtils.turnOnGps.
 */
package com.lorratia.sianteng.util.gps

interface OnGpsListener {
    fun onGpsListener(event: GpsEvent)
}
