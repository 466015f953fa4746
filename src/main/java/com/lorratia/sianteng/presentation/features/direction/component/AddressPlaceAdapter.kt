/*
 * Shows AddressPlaceEntity rows in a RecyclerView and reports taps to a listener. The base adapter
 * holds the items list; this subclass inflates one ItemAddressPlaceBinding per holder and binds
 * the item at the given position. Each row shows name and address and toggles edge spacers by
 * position.
 */
package com.lorratia.sianteng.presentation.features.direction.component

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lorratia.sianteng.data.db.entity.AddressPlaceEntity
import com.lorratia.sianteng.databinding.ItemAddressPlaceBinding
import com.lorratia.sianteng.presentation.base.recyclerview.BaseRecyclerViewAdapter
import com.lorratia.sianteng.presentation.base.recyclerview.BaseRecyclerViewHolder

class AddressPlaceAdapter :
    BaseRecyclerViewAdapter<AddressPlaceEntity, AddressPlaceAdapter.ViewHolder>() {

    /**
     * Must be assigned before any row is tapped, since reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: IAddressPlaceAdapter

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAddressPlaceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ViewHolder(binding)
    }

    override fun bindItemViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Declared inner so bind can read the adapter's items and listener.
     */
    inner class ViewHolder(
        private val binding: ItemAddressPlaceBinding
    ) : BaseRecyclerViewHolder<AddressPlaceEntity>(binding.root) {
        override fun bind(item: AddressPlaceEntity) {
            binding.apply {
                // Leading and trailing spacers only show around the first and last items
                firstSpace.visibility = if (position == 0) View.VISIBLE else View.GONE
                // With a single item both conditions hold, so that row shows both spacers.
                lastSpace.visibility = if (position == items.lastIndex) View.VISIBLE else View.GONE
                name.text = item.name
                address.text = item.address
                // The lambda captures the item from this bind call, so a rebound holder reports
                // its newest item.
                content.setOnClickListener {
                    listener.onAddressPlaceAdapter(item)
                }
            }
        }
    }
}
