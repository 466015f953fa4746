/*
 * Turns numbers, distances and durations into display strings with localized unit labels from
 * resources, and renders text as a QR code bitmap using ZXing. The distance and time helpers
 * choose a unit by threshold (meters below 1000, hours from 60 or 100 minutes) and delegate
 * grouping and decimals to Double.numberFormat or String.format. Null inputs produce a zero string
 * instead of throwing.
 */
package com.lorratia.sianteng.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.lorratia.sianteng.MyApplication
import com.lorratia.sianteng.R

import java.text.DecimalFormat
import java.text.NumberFormat

import kotlin.math.roundToInt

fun String?.numberFormat(currency: Boolean = false, symbol: String = "Rp"): String {
    val text = this
    val formatted: String = try {
        if (text.isNullOrEmpty()) "0" else {
            // Keeps only the text before the first '.' and ',' and then groups it by
            // MyApplication.LOCALE_DEFAULT, e.g. "12500.75" becomes "12500" and then "12.500" or
            // "12,500" depending on that locale; non-numeric text makes toLong throw, and the
            // original text is returned.
            val plain = text.replaceAfter(".", "").replace(".", "").replaceAfter(",", "").replace(",", "")
            val nf: NumberFormat = NumberFormat.getNumberInstance(MyApplication.LOCALE_DEFAULT)
            val number = plain.toLong()
            nf.format(number)
        }
    }catch (e: Exception){
        text.toString()
    }
    // Currency output puts the symbol and a space first, e.g. "Rp 12.500".
    return if (currency){
        "$symbol $formatted"
    }else {
        formatted
    }
}

fun Double.numberFormat(): String {
    // Shows at most two decimals with default-locale grouping, e.g. 1234.567 gives "1,234.57" in
    // an English locale.
    val formatter = DecimalFormat("###,###,###.##")
    return formatter.format(this)
}

@Throws(WriterException::class, NullPointerException::class)
fun textToImage(text: String, width: Int, height: Int): Bitmap? {
    val writer: MultiFormatWriter = MultiFormatWriter()
    val bitMatrix: BitMatrix
    try {
        bitMatrix =
            writer.encode(text, BarcodeFormat.QR_CODE, width, height, null)
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
        return null
    }
    val bmWidth: Int = bitMatrix.getWidth()
    val bmHeight: Int = bitMatrix.getHeight()
    val pixels: IntArray = IntArray(bmWidth * bmHeight)
    for (y in 0 until bmHeight) {
        val offset: Int = y * bmWidth
        for (x in 0 until bmWidth) {
            pixels[offset + x] = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
        }
    }
    val bitmap: Bitmap = Bitmap.createBitmap(bmWidth, bmHeight, Bitmap.Config.ARGB_4444)
    bitmap.setPixels(pixels, 0, bmWidth, 0, 0, bmWidth, bmHeight)
    return bitmap
}

fun Context.countTimeDist(eta: Double): Pair<String, String> {
    // From 100 up the value is shown in hours with two decimals (150 gives "2.50"); below that,
    // 1.5 stays "1.5" with the singular label because it is under 2, and values of 1 or less show
    // "<1".
    return when {
        eta >= 100 -> Pair(
            (eta / 60).let { String.format("%.2f", it) },
            resources.getString(R.string.jam)
        )
        else -> Pair(
            if (eta > 1) eta.toString() else "<1",
            resources.getString(if (eta >= 2) R.string.menits else R.string.menit))
    }
}

private fun Double?.meterToKm(): Double = this.let { if (it == null) 0.0 else it.div(1000) }

fun Context.meterToKm(value: Double?): String {
    val meter = value

    return when {
        // The threshold is tested before rounding, so 1500 gives "1.5" kilometers while 999.6
        // shows as "1000" meters.
        meter == null -> "0"
        (meter >= 1000) -> meter.meterToKm().numberFormat() + " " + resources.getString(R.string.kilometer)
        else -> "${meter.roundToInt()} ${resources.getString(R.string.meters)}"
    }
}

private fun Double?.kmToMeter(): Double = this.let { if (it == null) 0.0 else it.times(1000) }

fun Context.kmToMeter(value: Double?): String {
    val km = value

    return when {
        km == null -> "0 ${resources.getString(R.string.kilometer)}"
        // Values under 1 are converted, e.g. 0.25 gives "250" meters.
        km >= 1 -> km.numberFormat() + " " + resources.getString(R.string.kilometer)
        else -> "${km.kmToMeter().roundToInt()} ${resources.getString(R.string.meters)}"
    }
}

fun Context.directionTimeFormat(value: Double?): String {
    try {
        return when {
            (value == null) -> "0 ${resources.getString(R.string.menit)}"
            (value > 60) -> {
                val hours = value.roundToInt() / 60
                val minutes = value.roundToInt() % 60
                val getMenit = resources.getString(if (minutes > 1) R.string.menits else R.string.menit)

                "${hours} ${resources.getString(R.string.jam)} ${if (minutes > 0) "$minutes $getMenit" else ""}"
            }
            else -> {
                // NaN makes roundToInt throw, which the generic handler turns into "NaN" followed
                // by the plural label.
                val minutes = if (value < 1) "<1" else value.roundToInt()
                val getMenit = resources.getString(if (value > 1) R.string.menits else R.string.menit)

                "$minutes $getMenit"
            }
        }
    }catch (e: NumberFormatException){
        e.printStackTrace()
        return "${value} ${resources.getString(R.string.menits)}"
    }catch (e: Exception){
        e.printStackTrace()
        return "${value} ${resources.getString(R.string.menits)}"
    }
}

/**
 * Divides by 60000, so 90000 gives 1.5.
 */
fun Double.millisecondToMinute(): Double = (this/60000)
