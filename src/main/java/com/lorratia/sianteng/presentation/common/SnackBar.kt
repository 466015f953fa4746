/*
 * Shows Material snackbars whose default text is hidden behind an inflated card with an icon, a
 * message and a tinted background. The three public wrappers choose an icon and color for warning,
 * success or error. They turn one padding value into top or bottom padding by position and pass
 * everything to the private builder. The connection helper maps a ping value to one of these looks
 * and to a message from a string array. Each function catches and prints exceptions, so a failure
 * before show leaves no snackbar instead of crashing.
 */
package com.lorratia.sianteng.presentation.common

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import com.lorratia.sianteng.R
import com.lorratia.sianteng.databinding.ViewSnackbarBinding

// position: 0 = bottom, 1 = top, 2 = center
private fun Context.snackBar(
    layoutInflater: LayoutInflater,
    view: View?,
    message: String?,
    image: Int,
    colorRes: Int,
    duration: Int = Snackbar.LENGTH_SHORT,
    position: Int = 0,
    paddingTop: Int = 0,
    paddingBottom: Int = 0
): Any? {

    return try {
        if (view != null) {
            // The text is empty and the background transparent, so only the card added below
            // shows. Snackbar.make throws when view has no suitable parent, and that ends in the
            // catch.
            val snackbar = Snackbar.make(view, "", duration)
            snackbar.view.setBackgroundColor(Color.TRANSPARENT)
            // If the view is not a SnackbarLayout, viewGroup is null and neither the padding nor
            // the card is applied.
            val viewGroup = snackbar.view as? Snackbar.SnackbarLayout
            viewGroup?.setPadding(0, paddingTop, 0, paddingBottom)
            val binding = ViewSnackbarBinding.inflate(layoutInflater)

            binding.textView.text = message ?: "Unknown Message"
            binding.imageView.setImageResource(image)
            binding.cardView.setCardBackgroundColor(getColor(colorRes))

            // Index 0 puts the card ahead of the default content inside the layout.
            viewGroup?.addView(binding.root, 0)
            when (position) {
                1 -> {
                    // Layout params that are neither coordinator nor frame params make the cast
                    // throw, so nothing is shown. Positions other than 1 and 2 keep the default
                    // placement.
                    val params = snackbar.view.layoutParams
                    if (params is CoordinatorLayout.LayoutParams) {
                        params.gravity = Gravity.TOP
                    } else {
                        val paramsFrame = params as FrameLayout.LayoutParams
                        paramsFrame.gravity = Gravity.TOP
                    }
                    snackbar.view.layoutParams = params
                }
                2 -> {
                    val params = snackbar.view.layoutParams
                    if (params is CoordinatorLayout.LayoutParams) {
                        params.gravity = Gravity.CENTER
                    } else {
                        val paramsFrame = params as FrameLayout.LayoutParams
                        paramsFrame.gravity = Gravity.CENTER
                    }
                    snackbar.view.layoutParams = params
                }
            }

            // The result is Unit after show, null when view is null, and Unit from the catch.
            snackbar.show()
        } else {
            null
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Context.snackBarWarning(
    layoutInflater: LayoutInflater,
    view: View?,
    message: String?,
    duration: Int = Snackbar.LENGTH_SHORT,
    position: Int = 0,
    padding: Int = 0
): Any? {
    // Padding goes on the edge the snackbar sits on. For example, position 1 with padding 24 gives
    // top 24 and bottom 0, and position 2 gets no padding.
    val paddingBottom = if (position == 0) padding else 0
    val paddingTop = if (position == 1) padding else 0

    return snackBar(
        layoutInflater,
        view,
        message,
        R.drawable.ic_warning,
        R.color.colorWarning,
        duration,
        position,
        paddingTop,
        paddingBottom
    )
}

fun Context.snackBarPositive(
    layoutInflater: LayoutInflater,
    view: View?,
    message: String?,
    duration: Int = Snackbar.LENGTH_SHORT,
    position: Int = 0,
    padding: Int = 0
): Any? {
    // Same padding rule as snackBarWarning.
    val paddingBottom = if (position == 0) padding else 0
    val paddingTop = if (position == 1) padding else 0

    return snackBar(
        layoutInflater,
        view,
        message,
        R.drawable.ic_success,
        R.color.colorPositive,
        duration,
        position,
        paddingTop,
        paddingBottom
    )
}

fun Context.snackBarNegative(
    layoutInflater: LayoutInflater,
    view: View?,
    message: String?,
    duration: Int = Snackbar.LENGTH_SHORT,
    position: Int = 0,
    padding: Int = 0
): Any? {
    // Same padding rule as snackBarWarning.
    val paddingBottom = if (position == 0) padding else 0
    val paddingTop = if (position == 1) padding else 0
    return snackBar(
        layoutInflater,
        view,
        message,
        R.drawable.ic_error,
        R.color.colorNegative,
        duration,
        position,
        paddingTop,
        paddingBottom
    )
}

// ping -500 means the connection is lost, -1 means it is not known yet
fun Context.internetConnectionStatus(
    layoutInflater: LayoutInflater,
    view: View?,
    ping: Long,
    padding: Int = 0
): Any? {

    return try {
        // For -500 the status array is not used, and the error snackbar appears at the bottom with
        // the padding there.
        if (ping == -500L) {
            snackBarNegative(
                layoutInflater,
                view,
                resources.getString(R.string.koneksi_internet_terputus),
                padding = padding
            )
        } else {

            // The array is read at indices up to 5, so it needs six entries. With fewer, the
            // lookup throws into the catch.
            val status =
                resources.getStringArray(R.array.connection_status)
            val color: Int
            val image: Int
            val message: String

            // For example, a ping of 90 is in 1..120 and above 60, so it gets the success look
            // with status[1]. A ping of 300 gets the warning look with status[3].
            when (ping) {
                -1L -> {
                    color = R.color.colorNegative
                    image = R.drawable.ic_warning
                    message = resources.getString(R.string.belum_diketahui)
                }
                in 1L..120L -> {
                    color = R.color.colorPositive
                    image = R.drawable.ic_success
                    message = when {
                        ping <= 60 -> status[0]
                        else -> status[1]
                    }
                }

                in 121L..1000L -> {
                    color = R.color.colorWarning
                    image = R.drawable.ic_warning
                    message = when {
                        ping <= 250 -> status[2]
                        else -> status[3]
                    }
                }
                else -> {
                    // Every value not matched above lands here, including 0 and negatives other
                    // than -1 and -500. Those values, and anything up to 1500, get status[4],
                    // while 2000 gets status[5].
                    color = R.color.colorNegative
                    image = R.drawable.ic_warning
                    message = when {
                        ping <= 1500 -> status[4]
                        else -> status[5]
                    }
                }
            }

            // Position stays at the default bottom, so padding is passed only as bottom padding,
            // and the duration stays short.
            snackBar(
                layoutInflater,
                view,
                resources.getString(R.string.koneksi_internet) + ", " + message,
                image,
                color,
                paddingBottom = padding
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
