/*
 * Draws route lines on a Google Map. Colours and widths come from fixed hex values and dimension
 * resources. decodePolyline turns an encoded polyline string into LatLng points. addPolyline and
 * addPolylineDot draw those points as a solid, gap-dash or dotted line, and return null without
 * drawing anything for an empty point list or a null map.
 */
package com.lorratia.sianteng.extension

import android.content.Context
import android.graphics.Color
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.lorratia.sianteng.R

fun getPolylineBackgroundColor() = Color.parseColor("#263238")
fun getPolylineForegroundColor() = Color.parseColor("#FFFFFF")

fun Context.polylineSize() = this.resources.getDimensionPixelSize(R.dimen.x2dp).toFloat()
fun Context.polylineBackgroundSize() = this.resources.getDimensionPixelSize(R.dimen.x6dp).toFloat()
fun Context.polylineForegroundSize() = this.resources.getDimensionPixelSize(R.dimen.x1_5dp).toFloat()

// Decodes a polyline in the Google encoded polyline format
fun decodePolyline(encoded: String): MutableList<LatLng> {
	val poly = ArrayList<LatLng>()
	try {
		var index = 0
		var lat = 0
		var lng = 0
		// Input that ends mid-value makes encoded[index++] throw; the outer catch then returns the
		// points decoded so far.
		while (index < encoded.length) {
			var shift = 0
			var result = 0
			do {
				// Each character minus 63 is a 6-bit chunk, in which bit 0x20 means more chunks
				// follow.
				val b = try{encoded[index++].code - 63}catch (e:NumberFormatException){
					e.printStackTrace()
					return poly
				}
				// The low 5 bits of each chunk are stacked at increasing 5-bit offsets.
				result = result or (b and 0x1f shl shift)
				shift += 5
			} while (b >= 32)
			// Zigzag sign decoding: an odd result is negative, e.g. 3 gives (1).inv() = -2 and 2
			// gives 1. Each value is a delta added to the previous coordinate.
			lat += if(result and 1 != 0) (result shr 1).inv() else result shr 1
			shift = 0
			result = 0
			do {
				val b = try{encoded[index++].code - 63}catch (e:NumberFormatException){
					e.printStackTrace()
					return poly
				}
				result = result or (b and 0x1f shl shift)
				shift += 5
			} while (b >= 32)
			lng += if (result and 1 != 0) (result shr 1).inv() else result shr 1
			// Coordinates are stored as degrees times 1E5, so a running total of 3850000 becomes
			// 38.5.
			poly.add(LatLng(lat.toDouble() / 1E5, lng.toDouble() / 1E5))
		}
	}catch (e:Exception){
		e.printStackTrace()
	}
	return poly
}

fun Context.addPolyline(map: GoogleMap?, color: Int, latLng: List<LatLng>,width: Float,isPattern: Boolean = false): Polyline? {
	var polyline: Polyline? = null
	if (latLng.isNotEmpty() && map != null) {
		polyline = map.addPolyline(PolylineOptions().addAll(latLng).run {
			color(color)
			width(width)
			// With isPattern, the line is drawn as repeating 10dp gaps and 10dp dashes, starting
			// with a gap.
			if(isPattern)pattern(listOf(Gap(this@addPolyline.resources.getDimensionPixelSize(R.dimen.x10dp).toFloat()), Dash(this@addPolyline.resources.getDimensionPixelSize(R.dimen.x10dp).toFloat())))
			this
		})
	}
	return polyline
}

fun Context.addPolylineDot(map: GoogleMap?, color: Int, latLng: List<LatLng>): Polyline? {
	var polyline: Polyline? = null
	if (latLng.isNotEmpty() && map != null) {
		polyline = map.addPolyline(PolylineOptions().addAll(latLng).run {
			color(color)
			width(this@addPolylineDot.resources.getDimensionPixelSize(R.dimen.x8dp).toFloat())
			// The dotted line is 8dp wide, with dots separated by 10dp gaps.
			pattern(listOf<PatternItem>(Dot(), Gap(this@addPolylineDot.resources.getDimensionPixelSize(R.dimen.x10dp).toFloat())))
			this
		})
	}
	return polyline
}
