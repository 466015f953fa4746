/*
 * Shows social media entries as a horizontal strip of icons in a RecyclerView. The base adapter's
 * items feed createItemViewHolder and bindItemViewHolder. Each ViewHolder loads the entry's icon,
 * showing a placeholder drawable in its place, and passes taps on that icon to the listener.
 */
package com.lorratia.sianteng.presentation.nav.home.component.socialMedia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.db.entity.SocialMediaEntity
import com.lorratia.sianteng.databinding.ItemSocialMediaBinding
import com.lorratia.sianteng.extension.loadImage
import com.lorratia.sianteng.presentation.base.recyclerview.BaseRecyclerViewAdapter
import com.lorratia.sianteng.presentation.base.recyclerview.BaseRecyclerViewHolder

class SocialMediaAdapter : BaseRecyclerViewAdapter<SocialMediaEntity, SocialMediaAdapter.ViewHolder>() {

    /**
     * Must be set before any icon is tapped; a tap while it is unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: ISocialMediaAdapter

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemSocialMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun bindItemViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(private val binding: ItemSocialMediaBinding) : BaseRecyclerViewHolder<SocialMediaEntity>(binding.root) {
        override fun bind(item: SocialMediaEntity) = with(binding) {
            // Only the first row shows firstSpace and only the last row shows lastSpace, so the
            // spacers pad just the ends of the list. A list with one item shows both.
            firstSpace.visibility = if (position == 0) View.VISIBLE else View.GONE
            lastSpace.visibility = if (position == items.lastIndex) View.VISIBLE else View.GONE

            imageView.loadImage(item.icon, R.drawable.placeholder_images_primary)

            imageView.setOnClickListener {
                listener.onClickSocialMedia(item)
            }
        }
    }
}
