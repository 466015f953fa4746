/*
 * Binds Feedback items, taken by position from the base adapter's items list, into list rows. A
 * row shows the bus block only when a bus name is present. It shows the insert date formatted with
 * a WIB suffix and an icon chosen by reply state. A tap plays a bounce animation and then hands
 * the item to listener, which must be assigned before any tap because it is lateinit.
 */
package com.lorratia.sianteng.presentation.features.feedback.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.remote.dto.Feedback
import com.lorratia.sianteng.databinding.ItemFeedbackBinding
import com.lorratia.sianteng.extension.formatterDate
import com.lorratia.sianteng.presentation.base.recyclerview.BaseRecyclerViewAdapter
import com.lorratia.sianteng.presentation.base.recyclerview.BaseRecyclerViewHolder
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

class FeedbackAdapter @Inject constructor(
    @ActivityContext private val context: Context
) : BaseRecyclerViewAdapter<Feedback, FeedbackAdapter.ViewHolder>() {

    lateinit var listener: IFeedbackAdapter

    inner class ViewHolder(private val binding: ItemFeedbackBinding) :
        BaseRecyclerViewHolder<Feedback>(binding.root) {

        override fun bind(item: Feedback) {
            binding.apply {
                // The spacers pad only the list ends: with three items, row 0 shows firstSpace and
                // row 2 shows lastSpace. A single row shows both.
                firstSpace.visibility = if (position == 0) View.VISIBLE else View.GONE
                lastSpace.visibility = if (position == items.lastIndex) View.VISIBLE else View.GONE
                contentBus.visibility = if (!item.busName.isNullOrEmpty()) View.VISIBLE else View.GONE
                busName.text = item.busName
                title.text = item.title
                dateTime.text = "${item.dateInsert?.formatterDate(newFormat = "dd MMM yyyy • HH:mm")} ${context.resources.getString(R.string.wib)}"
                // A non-empty dateReply selects ic_response_1, while a null or empty one selects
                // ic_response_0.
                imageView.setImageResource(if (!item.dateReply.isNullOrEmpty()) R.drawable.ic_response_1 else R.drawable.ic_response_0)

                content.setOnClickListener {
                    // A fresh animation is loaded on each tap, so every tap gets its own end
                    // listener.
                    val anim = AnimationUtils.loadAnimation(context, R.anim.button_bounce)
                    // The click is reported once the bounce animation has finished
                    anim.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}
                        override fun onAnimationRepeat(animation: Animation) {}
                        // The item was captured when this row was bound, so a row rebound
                        // mid-animation still reports the earlier item.
                        override fun onAnimationEnd(animation: Animation) { listener.onFeedbackAdapter(data = item) }
                    })
                    it.startAnimation(anim)
                }
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The binding is not attached here because RecyclerView adds the view itself, and parent
        // only supplies layout params.
        return ViewHolder(ItemFeedbackBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun bindItemViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(item = items[position])
    }

}
