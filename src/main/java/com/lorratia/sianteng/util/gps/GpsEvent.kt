/*
 * States a GPS check reports: on, off, or not fixable here.
 */
package com.lorratia.sianteng.util.gps

enum class GpsEvent {
    Enable,
    Disable,
    Unavailable
}
