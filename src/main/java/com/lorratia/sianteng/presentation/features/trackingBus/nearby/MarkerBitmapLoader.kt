/*
 * Suspending helper on the activity that turns zoom and color into a nullable map marker
 * descriptor.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import com.google.android.gms.maps.model.BitmapDescriptor
import com.lorratia.sianteng.extension.markerBusDefault

internal suspend fun NearbyBusByStopActivity.loadMarkerBitmap(
  zoom: Boolean,
  color: String,
): BitmapDescriptor? {
  // The activity's busIconZoom and busIconNotZoom are read at call time and passed along with zoom
  // and color.
  return markerBusDefault(
    zoom,
    color,
    this.busIconZoom,
    this.busIconNotZoom,
  )
}
