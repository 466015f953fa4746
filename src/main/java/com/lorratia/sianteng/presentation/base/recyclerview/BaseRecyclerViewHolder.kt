/*
 * Base view holder that adds one abstract bind step for an item of T.
 */
package com.lorratia.sianteng.presentation.base.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerViewHolder<T>(containerView: View) :
    RecyclerView.ViewHolder(containerView) {

    abstract fun bind(item: T)
}
