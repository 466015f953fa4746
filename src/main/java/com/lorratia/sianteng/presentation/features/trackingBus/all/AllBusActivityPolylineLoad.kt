/*
 * Replaces the routes drawn on the activity's map with a new route list, then fits the camera
 * around them. The call does nothing unless the new list is known to differ from the activity's
 * stored routes. Each route is decoded into two point lists, and each list is drawn as a line in
 * the route's colour. The drawn lines are stored on the activity, and their points are collected
 * to build the camera bounds. Any failure is logged and shown to the user as a snackbar.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.all

import android.graphics.Color
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.lorratia.sianteng.R
import com.lorratia.sianteng.domain.model.Route
import com.lorratia.sianteng.extension.addPolyline
import com.lorratia.sianteng.extension.polylineSize
import com.lorratia.sianteng.extension.sameContentWith
import com.lorratia.sianteng.presentation.common.snackBarNegative
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal suspend fun polylineLoad(data: List<Route>, activity: AllBusActivity, scope: CoroutineScope) {
    try {
        val isSameContent = data.sameContentWith(activity.routes)

        if (isSameContent != false) return // Skip unless the content is known to differ

        // The stored routes are replaced before drawing starts, so the next comparison sees the
        // new list even if drawing below throws.
        activity.routes.clear()
        activity.routes.addAll(data)

        // Lines from the previous load are taken off the map and forgotten, so only the new routes
        // stay drawn.
        activity.polyline.forEach { it.remove() }
        activity.polyline.clear()

        val polylineList = mutableListOf<List<LatLng>>()

        for (data in data) {
            // Each async call is awaited at once, so decoding runs one step at a time: the A
            // points and then the B points for each route, in list order.
            val polyline = scope.async { data.asyDecodeA() }.await()

            // If addPolyline returns null, that line is neither stored nor counted toward the
            // camera bounds.
            activity.addPolyline(
                activity.googleMap,
                Color.parseColor(data.color),
                polyline,
                activity.polylineSize()
            )?.let {
                activity.polyline.add(it)
                polylineList.add(it.points)
            }

            val polyline2 = scope.async { data.asyDecodeB() }.await()
            activity.addPolyline(
                activity.googleMap,
                Color.parseColor(data.color),
                polyline2,
                activity.polylineSize()
            )?.let {
                activity.polyline.add(it)
                polylineList.add(it.points)
            }
        }

        try {

            // The bounds are built only when at least one line was drawn, and they cover every
            // point of every drawn line.
            if (polylineList.isNotEmpty()) {
                val boundsBuilder = LatLngBounds.Builder()

                polylineList.forEach { polyline ->
                    polyline.forEach { latLng ->
                        boundsBuilder.include(latLng)
                    }
                }

                // The camera move is launched on the main dispatcher and is not awaited.
                scope.launch(Dispatchers.Main) {
                    activity.moveCamera(boundsBuilder)
                }
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    } catch (e: Exception) {
        // Any other failure while replacing or drawing routes ends up here and is shown with the
        // failed-view-route message.
        e.printStackTrace()

        activity.snackBarNegative(
            activity.layoutInflater,
            activity.binding.root,
            activity.resources.getString(R.string.failed_view_route)
        )
    }
}
