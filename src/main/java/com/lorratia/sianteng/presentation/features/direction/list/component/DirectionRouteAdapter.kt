/*
 * Shows recommended routes in a RecyclerView list. The base adapter calls createItemViewHolder to
 * inflate one row binding per holder and bindItemViewHolder to fill it from items. Each row's
 * content click is passed to the listener set from outside. Distance and time text come from
 * Context extension formatters.
 */
package com.lorratia.sianteng.presentation.features.direction.list.component

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.lorratia.sianteng.data.remote.dto.RecommendRouteDto
import com.lorratia.sianteng.databinding.ItemDirectionRouteBinding
import com.lorratia.sianteng.extension.directionTimeFormat
import com.lorratia.sianteng.extension.kmToMeter
import com.lorratia.sianteng.presentation.base.recyclerview.BaseRecyclerViewAdapter
import com.lorratia.sianteng.presentation.base.recyclerview.BaseRecyclerViewHolder
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

class DirectionRouteAdapter @Inject constructor(
    @ActivityContext
    private val context: Context
): BaseRecyclerViewAdapter<RecommendRouteDto, DirectionRouteAdapter.ViewHolder>() {

    /**
     * Must be assigned before any row is tapped, because the click lambda reads it and an unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var listener: IDirectionRouteAdapter

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemDirectionRouteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun bindItemViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(
        private val binding: ItemDirectionRouteBinding
    ): BaseRecyclerViewHolder<RecommendRouteDto>(binding.root) {

        override fun bind(item: RecommendRouteDto) {
            with(binding) {
                // Only the first row shows the leading spacer and only the last row shows the
                // trailing one; with a single item, both spacers show.
                firstSpace.isVisible = position == 0
                lastSpace.isVisible = position == this@DirectionRouteAdapter.items.lastIndex

                distance.text = context.kmToMeter(item.distance)
                time.text = "(${context.directionTimeFormat(item.time)})"
                desc.text = item.name
                // A TextView must be selected for marquee ellipsizing to scroll, so long names can
                // move if the layout sets that mode.
                desc.isSelected = true

                content.setOnClickListener {
                    listener.onDirectionRouteAdapter(item)
                }
            }
        }
    }
}
