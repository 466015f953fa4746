/*
 * Shows a list of BusPtis entries as cards with name, route, destination, corridor, last server
 * time, distance and an arrival estimate. The base adapter holds the items and hands holder
 * creation and binding to this class. Each ViewHolder fills its view binding from one item. Taps
 * go to the INearbyBusAdapter listener, which the host must assign first.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby.component

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.remote.dto.BusPtis
import com.lorratia.sianteng.databinding.ItemNearbyBusBinding
import com.lorratia.sianteng.extension.changeColor
import com.lorratia.sianteng.extension.countTimeDist
import com.lorratia.sianteng.extension.formatterDate
import com.lorratia.sianteng.extension.kmToMeter
import com.lorratia.sianteng.presentation.base.recyclerview.BaseRecyclerViewAdapter
import com.lorratia.sianteng.presentation.base.recyclerview.BaseRecyclerViewHolder
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

class NearbyBusAdapter @Inject constructor(
    @ActivityContext private val context: Context
) : BaseRecyclerViewAdapter<BusPtis, NearbyBusAdapter.ViewHolder>() {

    /**
     * The adapter never sets this itself, so a click before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: INearbyBusAdapter

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            ItemNearbyBusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun bindItemViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(
        private val binding: ItemNearbyBusBinding
    ) : BaseRecyclerViewHolder<BusPtis>(binding.root) {
        /**
         * Taken once per holder from the inflated layout, so a recycled holder that was tinted for
         * a colored bus can be restored for a bus without a color.
         */
        private val defaultSubContentBackground = binding.subContent.background

        override fun bind(item: BusPtis) {

            binding.apply {
                // Only the first and last cards show spacers. Every other position hides them, so
                // recycled holders don't keep them.
                firstSpace.visibility = if (position == 0) View.VISIBLE else View.GONE
                lastSpace.visibility =
                    if (position == items.lastIndex) View.VISIBLE else View.GONE

                // Uses the plate number when the name is null or empty. Missing route ends show
                // "-".
                name.text = if (!item.name.isNullOrEmpty()) item.name else item.plateNumber
                route.text = "${item.osName ?: "-"} > ${item.nsName ?: "-"}"
                toward.text = "${context.resources.getString(R.string.tujuan_akhir)}, ${item.toward ?: "-"}"
                corridor.text =
                    "${context.resources.getString(R.string.koridor)} ${item.corridor}"
                lastUpdate.text =
                    "${item.dtServer?.formatterDate(newFormat = "HH:mm:ss")} ${context.resources.getString(R.string.wib)}"

                // A missing distance or ETA becomes 0.0. A bus with no data therefore shows as
                // arrived and gets the stroked background, since 0.0 <= 1.
                var dist = item.dist ?: 0.0
                val eta = item.eta ?: 0.0
                distance.text =
                    "${context.resources.getString(R.string.estimasi_jarak)} ${context.kmToMeter(dist)}"
                content.setBackgroundResource(if (eta <= 1) R.drawable.ripple_surface_b_stroke else R.drawable.ripple_surface_c)
                // For example, dist 0.02 shows R.string.tiba with an empty unit. Dist 0.5 uses the
                // pair from countTimeDist(eta).
                if (dist <= 0.025) {
                    time.text = context.resources.getText(R.string.tiba)
                    timeUnit.text = ""
                } else {
                    context.countTimeDist(eta).also {
                        time.text = it.first
                        timeUnit.text = it.second
                    }
                }
                ContextCompat.getDrawable(context, R.drawable.bg_rounded_small_change)?.also {
                    corridor.background = it.changeColor(item.color)
                }

                // A non-empty color that parseColor can't read throws IllegalArgumentException.
                // Replacing "#" with "#1A" turns "#3366FF" into "#1A3366FF".
                if (!item.color.isNullOrEmpty()) {
                    imageBus.setColorFilter(Color.parseColor(item.color.toString()))
                    ContextCompat.getDrawable(context, R.drawable.bg_rounded_medium_change)?.also {
                        subContent.background =
                            it.changeColor(item.color?.replace("#", "#1A"))
                    }
                } else {
                    // Both resets are needed because holders are recycled and the earlier tint
                    // would stay otherwise.
                    imageBus.clearColorFilter()
                    subContent.background = defaultSubContentBackground
                }

                // TextViews with marquee ellipsizing scroll only while selected.
                name.isSelected = true
                corridor.isSelected = true
                route.isSelected = true
                toward.isSelected = true
                distance.isSelected = true
                // Each rebind replaces the listener, so a recycled card reports its current item.
                content.setOnClickListener {
                    listener.onClickNearbyBus(item)
                }
            }
        }
    }
}
