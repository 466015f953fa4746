/*
 * Suspending wrapper that turns an encoded polyline string into its list of map coordinates
 * through decodePolyline.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.byRoute

import com.google.android.gms.maps.model.LatLng
import com.lorratia.sianteng.extension.decodePolyline

internal suspend fun asyDecode(decodePoints: String): List<LatLng> = decodePolyline(decodePoints)
