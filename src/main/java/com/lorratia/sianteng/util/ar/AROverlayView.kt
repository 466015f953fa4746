package com.lorratia.sianteng.util.ar

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.opengl.Matrix
import android.view.View
import android.view.ViewGroup
import kotlin.math.cos
import kotlin.math.sin

/**
 * Places the labels of the layout over the camera view: label i belongs to place i, and is shown
 * where the place is seen through the camera (its bottom centre on the place) while the place is
 * in sight and within the radius; the others are gone, so they take no room in the layout. The
 * place's position comes from its bearing and distance from the current location, turned by the
 * rotated projection matrix.
 */
@SuppressLint("ViewConstructor")
class AROverlayView(context: Context, private var layout: ViewGroup, private var radius: Int) : View(context) {

    private var rotatedProjectionMatrix = FloatArray(16)
    private var currentLocation: Location? = null
    private var places: List<PlacesModel> = emptyList()
    private var isShow = false

    fun updateRotatedProjectionMatrix(rotatedProjectionMatrix: FloatArray) {
        this.rotatedProjectionMatrix = rotatedProjectionMatrix
        placeLabels()
    }

    fun updateCurrentLocation(currentLocation: Location) {
        this.currentLocation = currentLocation
        placeLabels()
    }

    fun updateFilter(layout: ViewGroup, places: List<PlacesModel>, radius: Int, isShow: Boolean) {
        this.layout = layout
        this.places = places.toList()
        this.radius = radius
        this.isShow = isShow
        placeLabels()
    }

    private fun placeLabels() {
        val location = currentLocation ?: return
        places.forEachIndexed { index, place ->
            val label = layout.getChildAt(index) ?: return@forEachIndexed
            val point = screenPoint(location, place)
            label.visibility =
                if (isShow && point != null && place.distance / 1000F <= radius) VISIBLE else GONE
            if (point != null) {
                label.translationX = point[0] - label.left - label.width / 2F
                label.translationY = point[1] - label.top - label.height
            }
        }
    }

    /**
     * Where the place is seen on this view, or null when it is not in sight (behind the camera or
     * off the view). East, north and up are the axes of the rotation the matrix was made from.
     */
    private fun screenPoint(location: Location, place: PlacesModel): FloatArray? {
        val target = Location("AR").apply {
            latitude = place.placeLat
            longitude = place.placeLng
        }
        val distance = location.distanceTo(target)
        val bearing = Math.toRadians(location.bearingTo(target).toDouble())
        val pointInEnu = floatArrayOf(
            (distance * sin(bearing)).toFloat(),
            (distance * cos(bearing)).toFloat(),
            0F,
            1F
        )
        val cameraCoordinate = FloatArray(4)
        Matrix.multiplyMV(cameraCoordinate, 0, rotatedProjectionMatrix, 0, pointInEnu, 0)
        if (cameraCoordinate[3] <= 0F) return null
        val x = (1F + cameraCoordinate[0] / cameraCoordinate[3]) / 2F * width
        val y = (1F - cameraCoordinate[1] / cameraCoordinate[3]) / 2F * height
        return if (x in 0F..width.toFloat() && y in 0F..height.toFloat()) floatArrayOf(x, y) else null
    }
}
