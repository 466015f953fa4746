/*
 * Binds TicketCityEntity items to rows in the base recycler adapter. createItemViewHolder inflates
 * an ItemTicketCityBinding row, and bindItemViewHolder passes items[position] to ViewHolder.bind.
 * A tap on the row's content then hands that entity to listener.
 */
package com.lorratia.sianteng.presentation.features.eTicket.city.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.db.entity.TicketCityEntity
import com.lorratia.sianteng.databinding.ItemTicketCityBinding
import com.lorratia.sianteng.extension.changeColor
import com.lorratia.sianteng.presentation.base.recyclerview.BaseRecyclerViewAdapter
import com.lorratia.sianteng.presentation.base.recyclerview.BaseRecyclerViewHolder
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

class TicketCityAdapter @Inject constructor(@ActivityContext private val context: Context) :
    BaseRecyclerViewAdapter<TicketCityEntity, TicketCityAdapter.ViewHolder>() {

    /**
     * Must be assigned before any row is tapped, because reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: ITicketCityAdapter

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemTicketCityBinding = ItemTicketCityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun bindItemViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(private val binding: ItemTicketCityBinding) : BaseRecyclerViewHolder<TicketCityEntity>(binding.root) {
        override fun bind(item: TicketCityEntity) {
            with(binding) {
                // Spacers pad only the ends of the list. With three items, row 0 shows firstSpace
                // and row 2 shows lastSpace, and a single item shows both.
                firstSpace.visibility = if (position == 0) View.VISIBLE else View.GONE
                lastSpace.visibility = if (position == items.lastIndex) View.VISIBLE else View.GONE
                code.text = item.corridor
                title.text = item.city
                desc.text = item.route
                // If getDrawable returns null, the code view keeps its previous background.
                // Otherwise it gets the drawable passed through changeColor with the entity's
                // color.
                ContextCompat.getDrawable(context, R.drawable.bg_rounded_medium_change)?.let { drawable ->
                    code.background = drawable.changeColor(item.color)
                }
                // The click closes over this bind's item, so a recycled row reports the entity it
                // was most recently bound to.
                content.setOnClickListener {
                    listener.onTicketCityAdapter(item)
                }
            }
        }
    }
}
