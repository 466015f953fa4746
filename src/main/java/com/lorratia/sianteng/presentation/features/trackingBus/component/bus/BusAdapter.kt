/*
 * Lists BusGps entries by name and draws a selected background on those whose selected flag is
 * true. A tap bounces the row, then sets that bus's selected flag, redraws the row and reports the
 * bus to the IBusAdapter listener. updateSelected and removeByImei let callers change the
 * selection or drop a bus by its imei through the shared items list.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.component.bus

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.remote.dto.BusGps
import com.lorratia.sianteng.databinding.ItemBusBinding
import com.lorratia.sianteng.presentation.base.recyclerview.BaseRecyclerViewAdapter
import com.lorratia.sianteng.presentation.base.recyclerview.BaseRecyclerViewHolder

import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

class BusAdapter @Inject constructor(@ActivityContext private val context: Context) : BaseRecyclerViewAdapter<BusGps, BusAdapter.ViewHolder>() {

    /**
     * Must be set before a row's bounce animation ends, or reading this lateinit property throws.
     */
    lateinit var listener: IBusAdapter

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun bindItemViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Changes only the first item that has this imei and a different selected state, then returns.
     * For example, with isSelected true, an item whose selected is already true is skipped and no
     * row is redrawn.
     */
    fun updateSelected(imei: String, isSelected: Boolean) {
        items.forEachIndexed { index, datum ->
            if (datum.selected != isSelected && datum.imei == imei) {
                datum.selected = isSelected
                updateItemAt(index, datum)
                return
            }
        }
    }

    /**
     * Targets the first item whose imei equals value, so a null value matches an item with a null
     * imei.
     */
    fun removeByImei(value: String?) {
        removeItem(items.indexOfFirst { it.imei == value })
    }

    inner class ViewHolder(private val binding: ItemBusBinding) : BaseRecyclerViewHolder<BusGps>(binding.root) {

        override fun bind(item: BusGps) = with(binding) {
            firstSpace.visibility = if (position == 0) View.VISIBLE else View.GONE
            lastSpace.visibility = if (position == items.lastIndex) View.VISIBLE else View.GONE

            // A background resource of 0 clears the highlight, so recycled rows do not keep a
            // stale selection.
            subContent.setBackgroundResource(if (item.selected == true) R.drawable.bg_bus_selected else 0)

            textView.text = item.name

            content.setOnClickListener {
                it.startAnimation(AnimationUtils.loadAnimation(context, R.anim.button_bounce).apply {
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}
                        override fun onAnimationRepeat(animation: Animation) {}
                        override fun onAnimationEnd(animation: Animation) {
                            // Selecting here never clears other rows; a caller can use
                            // updateSelected to unselect the previous bus.
                            updateItemAt(position, item.apply { selected = true })
                            listener.onClickBus(item)
                        }
                    })
                })
            }
        }
    }
}
