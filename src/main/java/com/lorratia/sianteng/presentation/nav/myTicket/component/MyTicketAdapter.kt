/*
 * Renders ticket transactions as RecyclerView cards, using the injected activity context for
 * strings, colors and drawables. Each bind fills in the order id, price, name and corridor. It
 * then tints the corridor badge and the ticket border with the item's color and picks a status
 * label from isPrint, dateExpired and expiredInDays. A tap plays a bounce animation, and the item
 * reaches the listener only once that animation ends.
 */
package com.lorratia.sianteng.presentation.nav.myTicket.component

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat

import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.remote.dto.TicketTransaction
import com.lorratia.sianteng.databinding.ItemMyTicketBinding
import com.lorratia.sianteng.extension.changeColor
import com.lorratia.sianteng.extension.formatterDate
import com.lorratia.sianteng.extension.numberFormat
import com.lorratia.sianteng.presentation.base.recyclerview.BaseRecyclerViewAdapter
import com.lorratia.sianteng.presentation.base.recyclerview.BaseRecyclerViewHolder

import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

class MyTicketAdapter @Inject constructor(@ActivityContext private val context: Context) : BaseRecyclerViewAdapter<TicketTransaction, MyTicketAdapter.ViewHolder>() {

    /**
     * Must be set before a card is tapped; otherwise the animation's end callback throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: IMyTicketAdapter

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemMyTicketBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun bindItemViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(private val binding: ItemMyTicketBinding) : BaseRecyclerViewHolder<TicketTransaction>(binding.root) {
        override fun bind(item: TicketTransaction) = with(binding) {
            // Only the first row shows the leading spacer and only the last row shows the trailing
            // one. A single-item list shows both.
            firstSpace.visibility = if (position == 0) View.VISIBLE else View.GONE
            lastSpace.visibility = if (position == items.lastIndex) View.VISIBLE else View.GONE

            orderId.text = "${context.resources.getString(R.string.order_id)} : ${item.orderId}"
            price.text = item.totalPayment.numberFormat(true)
            // With promoDesc "10%" and ticket "Adult", the name reads "Adult • 10%". A null or
            // empty promoDesc leaves just the ticket.
            name.text = if (item.promoDesc.isNullOrEmpty()) item.ticket else "${item.ticket} \u2022 ${item.promoDesc}"
            name.isSelected = true
            code.text = item.corridor

            // Falls back to a default red when the ticket has no color of its own
            val color = if (item.color.isNullOrEmpty()) "#D30D28" else item.color!!
            // The badge drawable is fetched again on each bind and then recoloured. If getDrawable
            // returns null, the badge keeps its previous background.
            ContextCompat.getDrawable(context, R.drawable.bg_rounded_medium_change)?.let {
                code.background = it.changeColor(color)
            }
            // parseColor throws on a string it cannot parse. The catch lets bind carry on and
            // leaves the ticket border unchanged.
            try {
                ticketView.setBorderColor(Color.parseColor(color))
            } catch (e: Exception) {
                e.printStackTrace()
            }

            when {
                // Branches are tested in order. A printed ticket is labelled as used whatever its
                // expiry, and a missing dateExpired counts as ready to use before expiredInDays is
                // read.
                item.isPrint == 1 -> {
                    contentLabel.setBackgroundResource(R.drawable.bg_label_positive)
                    status.setTextColor(context.getColor(R.color.colorPositive))
                    status.setText(R.string.sudah_digunakan)

                    imageView.setColorFilter(context.getColor(R.color.colorPositive))
                    imageView.visibility = View.VISIBLE
                }
                item.dateExpired.isNullOrEmpty() -> {
                    contentLabel.setBackgroundResource(R.drawable.bg_label_positive)
                    status.setTextColor(context.getColor(R.color.colorPositive))
                    status.setText(R.string.siap_digunakan)

                    imageView.setColorFilter(context.getColor(R.color.colorPositive))
                    imageView.visibility = View.VISIBLE
                }
                // A known expiry date with no day count gets the negative label. It shows
                // dateExpired converted from yyyy-MM-dd to dd MMM yyyy and hides the icon.
                item.expiredInDays == null -> {
                    contentLabel.setBackgroundResource(R.drawable.bg_label_negative)
                    status.setTextColor(context.getColor(R.color.colorNegative))
                    status.text = "${context.resources.getString(R.string.expired_in)} ${item.dateExpired.formatterDate("yyyy-MM-dd", "dd MMM yyyy")}"

                    imageView.visibility = View.GONE
                }
                // Zero or one day left gets the warning style. A value of 0 shows the
                // expired-today text, and 1 fills the exp_dalam format with 1.
                item.expiredInDays == 0 || item.expiredInDays == 1 -> {
                    contentLabel.setBackgroundResource(R.drawable.bg_label_warning)
                    status.setTextColor(context.getColor(R.color.colorWarning))

                    imageView.setColorFilter(context.getColor(R.color.colorWarning))
                    if (item.expiredInDays == 0) status.setText(R.string.expired_today)
                    else status.text = String.format(context.resources.getString(R.string.exp_dalam), item.expiredInDays)
                    imageView.visibility = View.VISIBLE
                }
                (item.expiredInDays ?: 0) >= 1 -> {
                    // Reached only for two or more days, since null, 0 and 1 were matched above.
                    // For example, 5 fills exp_dalam with 5 under the positive style.
                    contentLabel.setBackgroundResource(R.drawable.bg_label_positive)
                    status.setTextColor(context.getColor(R.color.colorPositive))
                    imageView.setColorFilter(context.getColor(R.color.colorPositive))

                    status.text = String.format(context.resources.getString(R.string.exp_dalam), item.expiredInDays)
                    imageView.visibility = View.VISIBLE
                }
                else -> {
                    // Any negative day count lands here and is shown as expired, with the icon
                    // hidden.
                    contentLabel.setBackgroundResource(R.drawable.bg_label_negative)
                    status.setTextColor(context.getColor(R.color.colorNegative))
                    status.setText(R.string.expired)
                    imageView.visibility = View.GONE
                }
            }

            // The listener runs in onAnimationEnd, so the callback fires after the bounce finishes
            // rather than at the moment of the tap.
            content.setOnClickListener {
                val animation = AnimationUtils.loadAnimation(context, R.anim.button_bounce)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(p0: Animation?) {}
                    override fun onAnimationRepeat(p0: Animation?) {}
                    override fun onAnimationEnd(p0: Animation?) {
                        listener.onMyTicketAdapter(item)
                    }
                })
                it.startAnimation(animation)
            }
        }
    }
}
