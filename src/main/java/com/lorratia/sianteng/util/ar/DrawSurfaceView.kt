package com.lorratia.sianteng.util.ar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.location.Location
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.lorratia.sianteng.R
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * A compass radar: the places within the radius as dots around the current location at the centre,
 * turned by the heading (offset, degrees from north), so what lies ahead is at the top. The rim is
 * the radius.
 */
class DrawSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = resources.displayMetrics.density * 2F
    }
    private var currentLocation: Location? = null
    private var places: List<PlacesModel> = emptyList()
    private var radius = 1
    private var isShow = false
    private var offset = 0F

    fun updateCurrentLocation(currentLocation: Location) {
        this.currentLocation = currentLocation
        invalidate()
    }

    /**
     * The labels of layout are placed by AROverlayView; the radar draws the same places.
     */
    fun updateFilter(layout: ViewGroup, places: List<PlacesModel>, radius: Int, isShow: Boolean) {
        this.places = places.toList()
        this.radius = radius
        this.isShow = isShow
        invalidate()
    }

    fun setOffset(offset: Float) {
        this.offset = offset
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val location = currentLocation ?: return
        val centerX = width / 2F
        val centerY = height / 2F
        val rim = min(centerX, centerY) - paint.strokeWidth

        paint.style = Paint.Style.STROKE
        paint.color = ContextCompat.getColor(context, R.color.colorPrimaryStroke)
        canvas.drawCircle(centerX, centerY, rim, paint)
        if (!isShow) return

        paint.style = Paint.Style.FILL
        paint.color = ContextCompat.getColor(context, R.color.colorPrimary)
        canvas.drawCircle(centerX, centerY, paint.strokeWidth * 2F, paint)
        for (place in places) {
            if (place.distance / 1000F > radius) continue
            val target = Location("AR").apply {
                latitude = place.placeLat
                longitude = place.placeLng
            }
            val angle = Math.toRadians((location.bearingTo(target) - offset).toDouble())
            val length = place.distance / (radius * 1000F) * rim
            canvas.drawCircle(
                centerX + (length * sin(angle)).toFloat(),
                centerY - (length * cos(angle)).toFloat(),
                paint.strokeWidth * 2F,
                paint
            )
        }
    }
}
