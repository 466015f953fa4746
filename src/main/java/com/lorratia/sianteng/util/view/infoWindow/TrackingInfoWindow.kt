/*
 * Builds the custom map marker popup from the TrackingInfoWindowModel stored in each marker's tag,
 * and the model's type string picks one of three layouts. Stop markers get a name, a corridor and
 * a list of stop items. Bus markers get a code, a name, a direction and a timestamp. Any other
 * type gets a plain name bubble. Backgrounds are recoloured with the model's colour. Any exception
 * during binding is printed and null is returned, which leaves the map to its default popup.
 */
package com.lorratia.sianteng.util.view.infoWindow

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.lorratia.sianteng.R
import com.lorratia.sianteng.databinding.ViewBusInfoWindowBinding
import com.lorratia.sianteng.databinding.ViewBusStopInfoWindowBinding
import com.lorratia.sianteng.databinding.ViewMyInfoWindowBinding
import com.lorratia.sianteng.extension.changeColor
import com.lorratia.sianteng.extension.formatterDate
import com.lorratia.sianteng.presentation.features.trackingBus.component.stop.BusStopInfoAdapter
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

class TrackingInfoWindow @Inject constructor(
    @ActivityContext private val context: Context,
    private val layoutInflater: LayoutInflater,
) : GoogleMap.InfoWindowAdapter {
    /**
     * Returning null here means only getInfoWindow supplies a custom view. If both return null,
     * the map shows its default window.
     */
    override fun getInfoContents(marker: Marker): View? = null

    override fun getInfoWindow(marker: Marker): View? {
        try {
            // A null or mismatched tag throws here, is handled by the catch blocks and ends in
            // null.
            val data = marker.tag as TrackingInfoWindowModel

            return when (data.type) {
                "busStop" -> {
                    ViewBusStopInfoWindowBinding.inflate(layoutInflater).run {
                        this.name.text = data.busStop?.name
                        this.route.text = "${context.resources.getString(R.string.koridor)} ${data.busStop?.corridor}"
                        this.recyclerView.apply {
                            // A new adapter is filled each time the window is drawn. A missing
                            // stop or item list gives an empty list.
                            adapter = BusStopInfoAdapter(this@TrackingInfoWindow.context).apply {
                                this.addAll(data.busStop?.items ?: arrayListOf())
                            }
                        }
                        // If the drawable can't be loaded, the button keeps its layout background.
                        ContextCompat.getDrawable(context, R.drawable.bg_rounded_medium_change)?.let {
                            this.button.background = it.changeColor(data.busStop?.color)
                        }
                        // GONE removes the button from the layout, so the window shrinks and
                        // leaves no blank gap.
                        this.button.visibility = if (data.buttonVisible) View.VISIBLE else View.GONE

                        return@run this.root
                    }
                }
                "bus" -> {
                    ViewBusInfoWindowBinding.inflate(layoutInflater).run {
                        this.code.text = data.corridor
                        this.name.text = data.name
                        this.toward.text = data.toward
                        // The timestamp is formatted by formatterDate, and the R.string.wib text
                        // is appended to it.
                        this.dateTime.text =
                            "${data.dateTime?.formatterDate()} ${context.resources.getString(R.string.wib)}"
                        ContextCompat.getDrawable(context, R.drawable.bg_rounded_small_change)?.let {
                            this.code.background = it.changeColor(data.color)
                        }
                        ContextCompat.getDrawable(context, R.drawable.bg_rounded_medium_change)?.let {
                            this.button.background = it.changeColor(data.color)
                        }
                        return@run this.root
                    }
                }
                else -> {
                    ViewMyInfoWindowBinding.inflate(layoutInflater).run {
                        this.name.text = data.name
                        // parseColor throws IllegalArgumentException for a string it can't read.
                        // The catch blocks take that exception, and the method returns null.
                        this.imageArrow.setColorFilter(Color.parseColor(data.color))
                        ContextCompat.getDrawable(context, R.drawable.bg_info_window_change)?.let {
                            this.content.background = it.changeColor(data.color)
                        }
                        return@run this.root
                    }
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: java.lang.IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }
}
