/*
 * Shows bus stops as a vertical timeline. Each row shows the stop name, connector lines and edge
 * spacers, and passes a tap on the row to the listener.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.component.stop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lorratia.sianteng.databinding.ItemBusStopBinding
import com.lorratia.sianteng.domain.model.BusStop
import com.lorratia.sianteng.presentation.base.recyclerview.BaseRecyclerViewAdapter
import com.lorratia.sianteng.presentation.base.recyclerview.BaseRecyclerViewHolder

class BusStopAdapter:BaseRecyclerViewAdapter<BusStop, BusStopAdapter.ViewHolder>() {
    /**
     * Must be assigned before any row is tapped. The click lambda reads it only at tap time, so a
     * missing assignment fails on the first tap.
     */
    lateinit var listener:IBusStopAdapter
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBusStopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun bindItemViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(private val binding: ItemBusStopBinding) : BaseRecyclerViewHolder<BusStop>(binding.root) {
        override fun bind(item: BusStop) {
            // With three stops, row 0 shows the first spacer and no top line, and row 2 shows the
            // last spacer and no bottom line. A single stop hides both lines and shows both
            // spacers.
            binding.firstSpace.visibility = if (position == 0) View.VISIBLE else View.GONE
            binding.lastSpace.visibility = if (position == items.lastIndex) View.VISIBLE else View.GONE
            binding.lineTop.visibility = if (position == 0) View.GONE else View.VISIBLE
            binding.lineBottom.visibility = if (position == items.lastIndex) View.GONE else View.VISIBLE
            binding.textView.text = item.name
            binding.content.setOnClickListener { listener.onClickBusStop(item) }
        }
    }
}
