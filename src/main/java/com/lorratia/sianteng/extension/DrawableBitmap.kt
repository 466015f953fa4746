/*
 * Converts images between file paths, Bitmaps and Base64 JPEG strings, recolors drawables and
 * bitmaps, and builds sized map-marker bitmaps from drawable resources. The path-to-Base64 route
 * decodes the file, fits its longer side through downscaleToMaxAllowedDimension, then
 * JPEG-compresses at either a fixed quality or one picked by qualityImage from the file's size.
 * Marker builders render a drawable with resizeResourceBitmap and then swap one exact pixel color
 * with Bitmap.changeColor. Most failures are caught and become null or the unchanged input rather
 * than propagating.
 */
package com.lorratia.sianteng.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Base64

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.lorratia.sianteng.R

import java.io.ByteArrayOutputStream

import kotlin.math.roundToInt

/**
 * Bitmap.compress takes quality 0–100, and Base64.DEFAULT inserts line breaks into the encoded
 * output.
 */
fun Bitmap.bitmapToBase64(quality: Int = 25): String {
    val bitmap = this
    val baos = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
    return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
}

fun String.pathToBitmapResize(maxWidth: Int = 256): Bitmap? {
    val path = this
    return try {
        // decodeFile yields null for an unreadable path, so the non-null receiver check on the
        // extension call throws the NullPointerException caught below.
        val bm = BitmapFactory.decodeFile(path)
        bm.downscaleToMaxAllowedDimension(maxWidth)
    } catch (e: NullPointerException) {
        e.printStackTrace()
        null
    }
}

fun String.pathToBase64(maxWidth: Int = 480, quality: Int = 85, isQualityWithSize: Boolean = false): String? {
    var encodeString: String? = null
    val path = this

    try {
        var img: Bitmap? = null
        // A maxWidth of zero or less skips resizing and encodes the decoded file at full size.
        if (maxWidth > 0) {
            val b = BitmapFactory.decodeFile(path)
            var calculateResizeValue = maxWidth

            // Tall images get a larger limit for their longer side: with maxWidth 480, a 1000x2500
            // image gets 960 and becomes 384x960, a 1000x1200 image gets 720, and landscape stays
            // 480.
            if (b.height >= b.width * 2) {
                calculateResizeValue *= 2
            } else if (b.height > b.width) {
                calculateResizeValue = (calculateResizeValue * 1.5).roundToInt()
            }

            img = b.downscaleToMaxAllowedDimension(calculateResizeValue)
        } else {
            img = BitmapFactory.decodeFile(path)
        }

        val baos = ByteArrayOutputStream()

        // qualityImage reads the size of this same path, so the quality argument is ignored in
        // this branch.
        if (isQualityWithSize){
            img!!.compress(Bitmap.CompressFormat.JPEG, qualityImage(this), baos)
        }else {
            img!!.compress(Bitmap.CompressFormat.JPEG, quality, baos)
        }
        val b = baos.toByteArray()
        encodeString = Base64.encodeToString(b, Base64.DEFAULT)
    }catch (e: NullPointerException){
        e.printStackTrace()
    }catch (e: RuntimeException){
        e.printStackTrace()
    }catch (e: Exception){
        e.printStackTrace()
    }
    // Stays null when decoding, scaling or compression throws.
    return encodeString
}

fun String?.base64ToBitmap(): Bitmap? {
    val base64String = this

    return try {
        // Null or empty input returns null without decoding; malformed Base64 throws
        // IllegalArgumentException, which the RuntimeException handler turns into null.
        if (base64String.isNullOrEmpty()) null else {
            val imageAsBytes = Base64.decode(base64String, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.size)
        }
    }catch (e: NullPointerException){
        e.printStackTrace()
        null
    }catch (e: RuntimeException){
        e.printStackTrace()
        null
    }catch (e: OutOfMemoryError){
        e.printStackTrace()
        null
    }
}

private fun qualityImage(path: String): Int {
    val sizeKB = fileSize(path)
    var quality = 0

    // Larger files get lower JPEG quality, e.g. a size of 700 gives 15 and 3000 gives 5; zero or
    // negative sizes also fall to 5.
    quality = when (sizeKB){
        in 1..512 -> 20
        in 513..1024 -> 15
        in 1025..2048 -> 10
        else -> 5
    }

    return quality
}

/**
 * A null or empty color returns the same drawable, and a string Color.parseColor rejects also
 * falls back to the original.
 */
fun Drawable.changeColor(color: String?): Drawable{
    val drawable = this
    return if (color.isNullOrEmpty()) drawable
    else {
        try {
            val wrappedDrawable: Drawable = DrawableCompat.wrap(drawable)
            DrawableCompat.setTint(wrappedDrawable, Color.parseColor(color.toString()))
            wrappedDrawable
        }catch (e: Exception){
            e.printStackTrace()
            drawable
        }
    }
}

/**
 * Only pixels whose packed ARGB value exactly equals the opaque oldColor are replaced, so
 * anti-aliased or translucent edge pixels keep their color; the result is a new bitmap and the
 * receiver is left unmodified.
 */
fun Bitmap.changeColor(newColor: String?, oldColor: String = "#D3DCE6"): Bitmap {
    var bitmap: Bitmap = this

    if (newColor.isNullOrEmpty()) return bitmap
    else {
        // get dimensions of the image
        val width = bitmap?.width!!
        val height = bitmap.height

        // pixels array
        val pixels = IntArray(width * height)

        // get pixels into the array
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)

        for (pos in 0 until width * height) {
            // check if pixel matches the old color
            pixels[pos] =
                if (pixels[pos] == Color.parseColor(oldColor))
                // replace with the new color
                    Color.parseColor(newColor.toString())
                // no change
                else pixels[pos]
        }

        // create bitmap from array of pixels
        bitmap = Bitmap.createBitmap(width, height, bitmap.config)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)

        return bitmap
    }
}

/**
 * Scales so the longer side equals maxWidth, keeping the aspect ratio with integer division, and
 * enlarges smaller images too: 2000x1000 with 480 gives 480x240; squares take the second branch.
 * If the shorter side rounds to 0 (1000x1 with 256), createScaledBitmap throws and the original is
 * returned.
 */
fun Bitmap.downscaleToMaxAllowedDimension(maxWidth: Int): Bitmap {
    val realImage = this

    try {
        val width = realImage.width
        val height = realImage.height

        return if (width > height) {
            Bitmap.createScaledBitmap(realImage, maxWidth, height * maxWidth / width, false)
        } else {
            Bitmap.createScaledBitmap(realImage, width * maxWidth / height, maxWidth, false)
        }
    }catch (e: RuntimeException){
        return realImage
    }
}

/**
 * A BitmapDrawable returns its own bitmap when both sizes are 0, otherwise a scaled copy; other
 * drawables are drawn onto a new ARGB_8888 bitmap of their intrinsic size, or 1x1 when they report
 * none.
 */
fun Drawable.resizeResourceBitmap(width: Int = 0, height: Int = 0): Bitmap {
    if (this is BitmapDrawable && this.bitmap != null) {
        return if (width == 0 && height == 0) this.bitmap else Bitmap.createScaledBitmap(
            this.bitmap,
            width,
            height,
            false
        )
    }

    var bitmap: Bitmap = if (intrinsicWidth > 0 && intrinsicHeight > 0) {
        Bitmap.createBitmap(
            intrinsicWidth,
            intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
    } else {
        Bitmap.createBitmap(
            1,
            1,
            Bitmap.Config.ARGB_8888
        )
    }

    // Scaling happens while the bitmap is still blank, so the drawable is then drawn at the target
    // resolution rather than stretched.
    if (width > 0 && height > 0) bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false)

    val canvas = Canvas(bitmap)
    // Bounds must cover the whole canvas or the drawable draws at its previous bounds, possibly
    // clipped or empty.
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)

    return bitmap
}

/**
 * Marker is drawn x46dp wide and x60dp tall in pixels for this device's density.
 */
fun Context.bitmapMyLocation(): Bitmap? {
    return ContextCompat.getDrawable(
        this,
        R.drawable.ic_marker_my_location
    )?.resizeResourceBitmap(
        resources.getDimensionPixelSize(R.dimen.x46dp),
        resources.getDimensionPixelSize(R.dimen.x60dp)
    )
}

fun Context.bitmapDestination(): Bitmap? {
    return ContextCompat.getDrawable(
        this,
        R.drawable.ic_marker_destination
    )?.resizeResourceBitmap(
        resources.getDimensionPixelSize(R.dimen.x46dp),
        resources.getDimensionPixelSize(R.dimen.x60dp)
    )
}

/**
 * Recoloring replaces the default "#D3DCE6" pixels, with "#D30D28" when no color is given; running
 * out of memory returns null.
 */
fun Context.bitmapBusStop(width: Int = sizeBusStopMarker(), height: Int = sizeBusStopMarker(), color: String? = null): Bitmap? {
    return try {
        ContextCompat.getDrawable(
            this,
            R.drawable.ic_marker_bus_stop
        )?.resizeResourceBitmap(width, height)?.changeColor(color ?: "#D30D28")
    }catch (e: OutOfMemoryError){
        e.printStackTrace()
        null
    }
}

/**
 * zoom picks both the drawable and the square size used for it.
 */
fun Context.bitmapBus(zoom: Boolean, color: String?): Bitmap? {
    return try {
        ContextCompat.getDrawable(
            this,
            if (zoom) R.drawable.ic_marker_bus else R.drawable.ic_marker_bus_point
        )?.resizeResourceBitmap(
            if (zoom) sizeBusMarker() else sizeBusPoint(),
            if (zoom) sizeBusMarker() else sizeBusPoint()
        )?.changeColor(color ?: "#D30D28")
    }catch (e: OutOfMemoryError){
        e.printStackTrace()
        null
    }
}
