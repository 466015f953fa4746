/*
 * Reverses the route's direction on a tap and redraws the map and lists for the new direction.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.byRoute

import android.view.View
import com.lorratia.sianteng.databinding.ActivityRouteInfoMapBinding
import com.lorratia.sianteng.extension.enabled
import com.lorratia.sianteng.extension.swapAnimation
import kotlinx.coroutines.delay

internal suspend fun RouteInfoMapActivity.swapRoute(view: View, binding: ActivityRouteInfoMapBinding) {
    // The view stays disabled through both delays, about one second, so repeated taps are ignored
    // mid-swap.
    view.isEnabled = false
    view.swapAnimation()
    // Swap origin/destination and their point sets
    route.origin = route.toward.also { route.toward = route.origin }
    // The receiver is read before the also block reassigns it, so each property gets the other's
    // old value.
    route.pointsA = route.pointsB.also { route.pointsB = route.pointsA }
    delay(250)
    binding.departureText.text = route.origin
    binding.destinationText.text = route.toward
    try {
        isBottomSheetExpanded = true
        // Markers leave the map before the maps are cleared, so the reload calls start with no old
        // markers.
        busStopMarker.forEach { it.value?.remove() }.also { busStopMarker.clear() }
        busMarker.forEach { it.value?.remove() }.also { busMarker.clear() }
        polyline(route.pointsA)
        getBus()
        getBusStops()
    } catch (e: NullPointerException) {
        e.printStackTrace()
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
    } catch (e: IllegalStateException) {
        e.printStackTrace()
    } catch (e: RuntimeException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    delay(750)
    view.enabled()
}
