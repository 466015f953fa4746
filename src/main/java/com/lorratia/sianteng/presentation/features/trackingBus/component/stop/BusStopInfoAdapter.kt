/*
 * Lists the corridors that serve a stop. Each row shows the corridor code on the
 * bg_item_bus_stop_change drawable, recolored through changeColor with the item's color.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.component.stop

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.lorratia.sianteng.R
import com.lorratia.sianteng.databinding.ItemBusStopInfoBinding
import com.lorratia.sianteng.domain.model.BusStopItems
import com.lorratia.sianteng.extension.changeColor
import com.lorratia.sianteng.presentation.base.recyclerview.BaseRecyclerViewAdapter
import com.lorratia.sianteng.presentation.base.recyclerview.BaseRecyclerViewHolder

/**
 * The context is used only to load the row background drawable on every bind.
 */
class BusStopInfoAdapter(private val context: Context) : BaseRecyclerViewAdapter<BusStopItems, BusStopInfoAdapter.ViewHolder>() {
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBusStopInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun bindItemViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(private val binding: ItemBusStopInfoBinding) : BaseRecyclerViewHolder<BusStopItems>(binding.root) {
        override fun bind(item: BusStopItems) {
            binding.code.text = item.corridor
            // An IllegalArgumentException from the lookup or recoloring is only printed and no
            // background is assigned. A null from getDrawable also skips the assignment, so a
            // recycled row keeps the background of its previous item.
            try {
                ContextCompat.getDrawable(context, R.drawable.bg_item_bus_stop_change)?.let { background ->
                    binding.code.background = background.changeColor(item.color)
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }
}
