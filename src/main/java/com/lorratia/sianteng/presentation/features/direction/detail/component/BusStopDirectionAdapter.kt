/*
 * Lists the stops of a direction as a timeline, each row tinted with its route color. The base
 * adapter supplies the items and calls bindItemViewHolder, which passes the stop at that position
 * to the inner ViewHolder. Because the holder is an inner class, it reads the adapter's items and
 * the injected activity context. The first row shows a start dot and line, and the last row shows
 * an end dot and line.
 */
package com.lorratia.sianteng.presentation.features.direction.detail.component

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.db.entity.BusStopEntity
import com.lorratia.sianteng.databinding.ItemBusStopDirectionBinding
import com.lorratia.sianteng.presentation.base.recyclerview.BaseRecyclerViewAdapter
import com.lorratia.sianteng.presentation.base.recyclerview.BaseRecyclerViewHolder
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

class BusStopDirectionAdapter @Inject constructor(
    @ActivityContext private val context: Context,
) : BaseRecyclerViewAdapter<BusStopEntity, BusStopDirectionAdapter.ViewHolder>() {
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBusStopDirectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ViewHolder(binding)
    }

    override fun bindItemViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(
        private val binding: ItemBusStopDirectionBinding,
    ) : BaseRecyclerViewHolder<BusStopEntity>(binding.root) {
        override fun bind(item: BusStopEntity) {
            // Route color with 25% alpha, falling back to the theme color
            val color =
                if (item.color.isNullOrEmpty()) context.getColor(R.color.colorPrimaryTransparent)
                else Color.parseColor("#40${item.color.replaceFirst("#", "")}")

            binding.apply {
                // Both branches set visibility on every bind. A recycled holder would otherwise
                // keep the end markers of the row it showed before.
                if (position == 0) {
                    firstDot.isVisible = true
                    firstViewLine.isVisible = true
                    firstViewLine.setBackgroundColor(color)
                } else {
                    firstDot.isVisible = false
                    firstViewLine.isVisible = false
                }

                // In a one-item list, position 0 is also lastIndex, so that row shows both the
                // start and the end markers.
                if (position == items.lastIndex) {
                    lastDot.isVisible = true
                    lastViewLine.isVisible = true
                    lastViewLine.setBackgroundColor(color)
                } else {
                    lastDot.isVisible = false
                    lastViewLine.isVisible = false
                }

                textView.text = item.name
                // The middle line is tinted on every row, whatever its position.
                viewLine.setBackgroundColor(color)
            }
        }
    }
}
