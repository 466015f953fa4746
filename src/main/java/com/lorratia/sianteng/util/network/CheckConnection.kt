/*
 * Reports whether the active network claims internet capability; a missing service or network
 * counts as offline, and a permission failure counts as online.
 */
package com.lorratia.sianteng.util.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

fun Context.isConnected(): Boolean {
    try {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        manager
            ?.getNetworkCapabilities(
                manager.activeNetwork
            )
            ?.let {
                return it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
    } catch (e: SecurityException) {
        e.printStackTrace()
        // Connectivity state could not be read, so assume a connection is available
        return true
    }

    // Reached when the service is unavailable or no capabilities come back.
    return false
}
