/*
 * Shows a list of TicketTerms in a RecyclerView. The base adapter holds the items.
 * createItemViewHolder inflates one ItemTicketTermsBinding row for each holder, and
 * bindItemViewHolder passes the item at that position to the holder, which copies its text into
 * textView.
 */
package com.lorratia.sianteng.presentation.features.eTicket.terms

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorratia.sianteng.data.remote.dto.TicketTerms
import com.lorratia.sianteng.databinding.ItemTicketTermsBinding
import com.lorratia.sianteng.presentation.base.recyclerview.BaseRecyclerViewAdapter
import com.lorratia.sianteng.presentation.base.recyclerview.BaseRecyclerViewHolder

class TicketTermsAdapter : BaseRecyclerViewAdapter<TicketTerms, TicketTermsAdapter.ViewHolder>() {
    /**
     * The row is inflated with attachToRoot false because the RecyclerView attaches each row
     * itself.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemTicketTermsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun bindItemViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(private val binding: ItemTicketTermsBinding) : BaseRecyclerViewHolder<TicketTerms>(binding.root) {
        override fun bind(item: TicketTerms) = with(binding) {
            textView.text = item.text
        }
    }
}
