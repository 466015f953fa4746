// Replacement for the WhyNot image carousel (not served): a row of images one page wide, swiped page by page, loaded with Glide; a tap goes to the carousel listener.
package org.imaginativeworld.whynotimagecarousel

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

class ImageCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var carouselListener: CarouselListener? = null

    private val items = ArrayList<CarouselItem>()

    private val recyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = ImageAdapter()
        PagerSnapHelper().attachToRecyclerView(this)
    }

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Shows these images from the first. */
    fun setData(data: List<CarouselItem>) {
        items.clear()
        items.addAll(data)
        recyclerView.adapter?.notifyDataSetChanged()
        recyclerView.scrollToPosition(0)
    }

    /** The images are let go (their loads cleared) when the owner is destroyed. */
    fun registerLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    recyclerView.adapter = null
                }
            }
        })
    }

    private inner class ImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return object : RecyclerView.ViewHolder(image) {}.also { holder ->
                image.setOnClickListener {
                    val position = holder.bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) carouselListener?.onClick(position, items[position])
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val image = holder.itemView as ImageView
            Glide.with(image).load(items[position].imageUrl).centerCrop().into(image)
        }

        // Recycling also runs as the owner's screen is destroyed, when Glide refuses that screen's
        // request manager, so the load is cleared through the application's.
        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            Glide.with(holder.itemView.context.applicationContext).clear(holder.itemView)
        }
    }
}
