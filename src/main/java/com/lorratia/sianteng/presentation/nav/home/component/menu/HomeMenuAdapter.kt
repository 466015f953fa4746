/*
 * Binds menu entries to item views with square icons of sizeImage pixels and reports a tapped
 * entry to listener after a bounce animation. Each ViewHolder is inner, so it reads the adapter's
 * current sizeImage at bind time and listener when the animation ends. The items list and the
 * adapter plumbing come from BaseRecyclerViewAdapter.
 */
package com.lorratia.sianteng.presentation.nav.home.component.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.lorratia.sianteng.R
import com.lorratia.sianteng.databinding.ItemHomeMenuBinding
import com.lorratia.sianteng.presentation.base.recyclerview.BaseRecyclerViewAdapter
import com.lorratia.sianteng.presentation.base.recyclerview.BaseRecyclerViewHolder
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

class HomeMenuAdapter @Inject constructor(
    @ActivityContext private val context: Context,
) : BaseRecyclerViewAdapter<HomeMenuModel, HomeMenuAdapter.ViewHolder>() {

    /**
     * Must be assigned before the first bounce finishes, or the click callback throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: IHomeMenuAdapter
    /**
     * Edge length of each icon in pixels. AllMenuDialog overwrites it before adding items; holders
     * bound earlier keep the old size until they are rebound.
     */
    var sizeImage: Int = context.resources.getDimensionPixelSize(R.dimen.x50dp)

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            ItemHomeMenuBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
        )
    }

    override fun bindItemViewHolder(holder: ViewHolder, position: Int) {
        // position indexes the inherited items list directly.
        holder.bind(items[position])
    }

    inner class ViewHolder(
        private val binding: ItemHomeMenuBinding
    ) : BaseRecyclerViewHolder<HomeMenuModel>(binding.root) {

        override fun bind(item: HomeMenuModel) {
            binding.apply {
                // Changes the existing layout params in place, so the icon view becomes a
                // sizeImage-by-sizeImage square.
                val lParams = imageView.layoutParams
                lParams.width = sizeImage
                lParams.height = sizeImage
                textView.setText(item.stringId)
                imageView.setImageResource(item.iconId)

                // Each bind replaces the click listener, so a recycled holder reports the item it
                // now shows. A new animation is loaded on every tap.
                content.setOnClickListener { view ->
                    val animation = AnimationUtils.loadAnimation(context, R.anim.button_bounce)

                    // Notify the listener only once the bounce animation has finished
                    animation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}

                        override fun onAnimationEnd(animation: Animation) {
                            listener.onClickHomeMenu(item)
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })

                    view.startAnimation(animation)
                }
            }
        }
    }
}
