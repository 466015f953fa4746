/*
 * Shows TicketList entries as ticket rows in the base recycler adapter. bind fills the price, name
 * and corridor code. It tints the code badge, textView and ticket border from the single shared
 * backgroundColor. A tap plays a bounce animation before the item is passed to listener.
 */
package com.lorratia.sianteng.presentation.features.eTicket.component

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.remote.dto.TicketList
import com.lorratia.sianteng.databinding.ItemTicketBinding
import com.lorratia.sianteng.extension.changeColor
import com.lorratia.sianteng.extension.numberFormat
import com.lorratia.sianteng.presentation.base.recyclerview.BaseRecyclerViewAdapter
import com.lorratia.sianteng.presentation.base.recyclerview.BaseRecyclerViewHolder
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

class TicketAdapter @Inject constructor(@ActivityContext private val context: Context) :
    BaseRecyclerViewAdapter<TicketList, TicketAdapter.ViewHolder>() {

    /**
     * Must be assigned before a row's bounce finishes, because reading an unset lateinit property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var listener: ITicketAdapter
    /**
     * Hex colour string read by every row on each bind, so a new value reaches a row only when
     * that row is bound again.
     */
    var backgroundColor: String = "#D30D28"

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemTicketBinding = ItemTicketBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun bindItemViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(private val binding: ItemTicketBinding) : BaseRecyclerViewHolder<TicketList>(binding.root) {
        override fun bind(item: TicketList) {
            with(binding) {
                // Only the first row shows firstSpace and only the last shows lastSpace. A
                // one-item list shows both.
                firstSpace.visibility = if (position == 0) View.VISIBLE else View.GONE
                lastSpace.visibility = if (position == items.lastIndex) View.VISIBLE else View.GONE
                // numberFormat is given true for every row.
                price.text = item.totalPayment.numberFormat(true)
                // The promo text is appended after a bullet when present. Name "A" with promoDesc
                // "B" gives "A • B", and a null or empty promoDesc gives just "A".
                name.text = if (!item.promoDesc.isNullOrEmpty()) {
                    "${item.name} \u2022 ${item.promoDesc}"
                } else {
                    item.name
                }
                // A TextView runs a marquee scroll only while selected, so the name is marked
                // selected on each bind.
                name.isSelected = true
                code.text = item.corridor
                // If either getDrawable call returns null, that view keeps its previous
                // background. Otherwise the drawable goes through changeColor with
                // backgroundColor.
                ContextCompat.getDrawable(context, R.drawable.bg_rounded_small_change)?.let { drawable ->
                    code.background = drawable.changeColor(backgroundColor)
                }
                ContextCompat.getDrawable(context, R.drawable.bg_rounded_18_change)?.let { drawable ->
                    textView.background = drawable.changeColor(backgroundColor)
                }
                // Color.parseColor throws on a string it can't parse. Catching it lets the bind
                // finish, with the border colour simply not updated for this row.
                try {
                    val color = Color.parseColor(backgroundColor)
                    binding.ticketView.setBorderColor(color)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                content.setOnClickListener {
                    // Notify the listener only after the bounce animation has finished
                    val animation = AnimationUtils.loadAnimation(context, R.anim.button_bounce)
                    animation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            listener.onTicketAdapter(item)
                        }

                        override fun onAnimationRepeat(animation: Animation) {
                        }
                    })
                    // The bounce plays on the tapped content view itself, and onAnimationEnd then
                    // passes the item captured at bind time to the listener.
                    it.startAnimation(animation)
                }
            }
        }
    }

}
