/*
 * Shows a header strip of route codes, where each item pairs the code text with a color string
 * used for its background. The inner ViewHolder reads the adapter's items and its own position to
 * mark the ends. The first item shows firstSpace, walkStart and arrowStart, and the last item
 * shows lastSpace and walkEnd. In a one-item list, that item shows all of them.
 */
package com.lorratia.sianteng.presentation.features.direction.detail.component

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.lorratia.sianteng.R
import com.lorratia.sianteng.databinding.ItemDirectionDetailHeaderBinding
import com.lorratia.sianteng.extension.changeColor
import com.lorratia.sianteng.presentation.base.recyclerview.BaseRecyclerViewAdapter
import com.lorratia.sianteng.presentation.base.recyclerview.BaseRecyclerViewHolder
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

class DirectionDetailHeaderAdapter @Inject constructor(
    @ActivityContext private val context: Context,
) : BaseRecyclerViewAdapter<Pair<String, String>, DirectionDetailHeaderAdapter.ViewHolder>() {
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDirectionDetailHeaderBinding.inflate(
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
        private val binding: ItemDirectionDetailHeaderBinding,
    ) : BaseRecyclerViewHolder<Pair<String, String>>(binding.root) {
        override fun bind(item: Pair<String, String>) {
            binding.apply {
                // Each flag is set to true or false on every bind, so a recycled holder drops the
                // end views of its previous row.
                firstSpace.isVisible = position == 0
                lastSpace.isVisible = position == items.lastIndex
                walkStart.isVisible = position == 0
                arrowStart.isVisible = position == 0
                walkEnd.isVisible = position == items.lastIndex
                code.text = item.first
                // A new drawable is fetched on each bind and recolored with item.second. If either
                // call returns null, the code keeps its existing background.
                ContextCompat.getDrawable(context, R.drawable.bg_item_bus_stop_change)
                    ?.changeColor(item.second)?.let {
                    code.background = it
                }
            }
        }
    }
}
