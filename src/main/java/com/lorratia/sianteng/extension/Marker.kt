/*
 * Builds and animates Google Maps markers for buses and bus stops. Marker sizes come from
 * dimension resources, and MarkerOptions builders turn bus GPS data and stop data into markers,
 * substituting 0 for missing coordinates or angles. markerBusDefault looks up a cached icon per
 * colour and zoom state and otherwise builds one from bitmapBus. animateMarker slides a marker
 * over 3000 ms and starts rotateMarker's 1000 ms turn at the same time. Both loops use Handler()
 * on the calling thread's Looper, so they must be started from a Looper thread such as the main
 * thread.
 */
package com.lorratia.sianteng.extension

import android.content.Context
import android.os.Handler
import android.os.SystemClock
import android.view.animation.LinearInterpolator
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.db.entity.BusStopEntity
import com.lorratia.sianteng.data.remote.dto.BusGps
import com.lorratia.sianteng.data.remote.dto.BusPtis
import com.lorratia.sianteng.domain.model.BusStop
import kotlin.math.abs

const val mapZoomBus=14.25f
const val mapZoomBusStop=14f

fun Context.sizeBusMarker() = this.resources.getDimensionPixelSize(R.dimen.x40dp)
fun Context.sizeBusPoint() = this.resources.getDimensionPixelSize(R.dimen.x22dp)
fun Context.sizeBusStopMarker() = this.resources.getDimensionPixelSize(R.dimen.x40dp)
fun Context.sizeBusStopMarkerSmall() = this.resources.getDimensionPixelSize(R.dimen.x32dp)

/**
 * When hide is true, the marker ends invisible once it arrives; a null rotate turns the marker to
 * 0 degrees.
 */
fun GoogleMap.animateMarker(position: LatLng, hide: Boolean = false, marker: Marker, rotate:Float?) {
	try {
		val handler = Handler()
		val start = SystemClock.uptimeMillis()
		val proj = this.projection
		// Round-tripping through the screen projection gives the start position as the current
		// projection resolves it.
		val startPoint = proj.toScreenLocation(marker.position)
		val startLatitude = proj.fromScreenLocation(startPoint)
		val duration = 3000L
		// Move the marker linearly from its current position to the target, one step per frame
		handler.post(object : Runnable {
			override fun run() {
				try {
					val elapsed = SystemClock.uptimeMillis() - start
					val t = LinearInterpolator().getInterpolation((elapsed.toFloat() / duration).coerceAtMost(1f))
					// Linear blend of start and target; for example, at t = 0.5 a start longitude
					// of 106.0 and a target of 106.2 give 106.1.
					val lng = t * position.longitude + (1 - t) * startLatitude.longitude
					val lat = t * position.latitude + (1 - t) * startLatitude.latitude
					marker.position = LatLng(lat, lng)
					// The loop ends on the first frame where 3000 ms have passed, at the target itself.
					if (t < 1.0) {
						handler.postDelayed(this, 16)
					} else {
						// Visibility changes only on the final frame, so a hidden marker stays
						// visible while it moves.
						marker.isVisible = hide.not()
					}
				}catch (e:NullPointerException){
					e.printStackTrace()
				}
			}
		})
		// The rotation is not chained after the move; it runs concurrently and finishes after 1000
		// ms.
		rotateMarker(marker, rotate?:0f)
	}catch (e:NullPointerException){
		e.printStackTrace()
	}
}

private fun rotateMarker(marker: Marker, toRotation: Float) {
	val handler = Handler()
	val start = SystemClock.uptimeMillis()
	val startRotation = marker.rotation

	// Rotate along the shorter way round the circle
	val d = toRotation - startRotation
	// For example, going from 350 to 10 gives d = -340, dValue = 340 and r = 20. Because d lies in
	// -360..-180, the sign is +1, so the marker turns +20 and ends at 370 % 360 = 10.
	val dValue = abs(d) % 360
	val r = if (dValue > 180) (360 - dValue) else dValue
	val sign = if ((d in 0.0..180.0) || (d <= -180f && d >= -360f)) 1 else -1
	val relativeRotation = r * sign

	handler.post(object : Runnable {
		override fun run() {
			val elapsed = SystemClock.uptimeMillis() - start
			val t = LinearInterpolator().getInterpolation((elapsed.toFloat() / 1000).coerceAtMost(1f))
			// Kotlin's % keeps the sign, so after a negative turn the rotation can stay negative,
			// e.g. -10 instead of 350.
			marker.rotation = (startRotation + (relativeRotation * t)) % 360
			if (t < 1.0) {
				handler.postDelayed(this, 16)
			}
		}
	})
}

/**
 * A flat marker keeps its rotation relative to the map, so angle acts as the bus heading.
 */
fun BusGps.toMarkerBus(icon: BitmapDescriptor?): MarkerOptions {
	return MarkerOptions().apply {
		position(LatLng(this@toMarkerBus.lat ?: 0.0, this@toMarkerBus.lng ?: 0.0))
		flat(true)
		rotation(this@toMarkerBus.angle ?: 0f)
		icon(icon)
	}
}

fun BusPtis.toMarkerBus(icon: BitmapDescriptor?): MarkerOptions {
	return MarkerOptions().apply {
		position(LatLng(this@toMarkerBus.lat ?: 0.0, this@toMarkerBus.lng ?: 0.0))
		flat(true)
		rotation(this@toMarkerBus.angle ?: 0f)
		icon(icon)
	}
}

fun BusStop.toMarkerBusStop(icon: BitmapDescriptor?, isVisible: Boolean): MarkerOptions {
	return MarkerOptions().apply {
		position(LatLng(this@toMarkerBusStop.lat, this@toMarkerBusStop.lng))
		icon(icon)
		visible(isVisible)
	}
}

fun BusStopEntity.toMarkerBusStop(icon: BitmapDescriptor?, isVisible: Boolean): MarkerOptions {
	return MarkerOptions().apply {
		// If either coordinate is missing or not a number, no position is set on the options.
		if (this@toMarkerBusStop.lat.isNullOrEmpty().not() && this@toMarkerBusStop.lng.isNullOrEmpty().not()) {
			try {
				position(LatLng(this@toMarkerBusStop.lat!!.toDouble(), this@toMarkerBusStop.lng!!.toDouble()))
			} catch (e: NumberFormatException) {
					e.printStackTrace()
			} catch (e: Exception) {
					e.printStackTrace()
			}
		}
		icon(icon)
		visible(isVisible)
	}
}

/**
 * The icon is picked by colour from the zoom or non-zoom map. A freshly built icon is returned but
 * not added to either map, and null results when the bitmap is null or building it runs out of
 * memory.
 */
fun Context.markerBusDefault(zoom: Boolean, color: String?, iconZoom: Map<out String?, BitmapDescriptor?>, iconNotZoom: Map<out String?, BitmapDescriptor?>): BitmapDescriptor? {
	try {
		var icon = if (zoom) iconZoom[color] else iconNotZoom[color]
		return if (icon != null) icon else {
			val bitmap = bitmapBus(zoom, color)
			if (bitmap != null) BitmapDescriptorFactory.fromBitmap(bitmap) else null
		}
	} catch (e: OutOfMemoryError) {
		e.printStackTrace()
	}
	return null
}
