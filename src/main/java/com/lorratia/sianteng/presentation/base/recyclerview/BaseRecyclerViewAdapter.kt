/*
 * Keeps a RecyclerView's rows in one mutable list and keeps the view in step with it. Subclasses
 * create and bind holders through the two abstract hooks, which the framework callbacks forward
 * to, and the item count is always the list size. Each mutator changes the list first and only
 * then sends a change notice, so the view never reads a count that is ahead of the data.
 */
package com.lorratia.sianteng.presentation.base.recyclerview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorratia.sianteng.extension.sameContentWith

abstract class BaseRecyclerViewAdapter<S, T : RecyclerView.ViewHolder> :
    RecyclerView.Adapter<T>() {

    internal val items = mutableListOf<S>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): T {
        return createItemViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: T, position: Int) {
        bindItemViewHolder(holder, position)
    }

    override fun getItemCount(): Int = items.size

    protected abstract fun bindItemViewHolder(holder: T, position: Int)

    protected abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): T

    fun addAll(items: ArrayList<S>, clearPreviousItems: Boolean = true) {
        if (clearPreviousItems) {
            this.items.clear()
        }

        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun addAllCheckData(
        items: ArrayList<S>
    ): Any {

        return try {
            // The list is replaced only when sameContentWith yields exactly false. Both the try
            // and the catch end in Unit, so the returned value tells the caller nothing.
            val sameData = this.items.sameContentWith(items)
            if (sameData == false) {
                this.items.clear()
                this.items.addAll(items)
                notifyDataSetChanged()
            }
            Unit
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The position default is read at call time, so by default the item is appended. With
     * clearPreviousItems the list is emptied and position is ignored. An index past the size
     * throws and is not caught.
     */
    fun addItem(item: S, position: Int = items.size, clearPreviousItems: Boolean = false) {
        val index = if (clearPreviousItems) {
            items.clear()
            0
        } else {
            position
        }

        items.add(index, item)
        notifyDataSetChanged()
    }

    fun removeItem(position: Int) {
        // A position of -1 is skipped. Any other bad index is caught and printed, leaving the list
        // and the view unchanged.
        if (position != -1) {
            try {
                items.removeAt(position)
                notifyItemRemoved(position)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
    }

    fun getItemAt(position: Int): S {
        return items[position]
    }

    fun updateItemAt(position: Int, item: S) {
        if (position != -1) {
            try {
                items[position] = item
                notifyItemChanged(position)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
    }

    fun clearAdapter() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, so later adapter changes show through it.
     */
    fun getItems(): List<S> {
        return items
    }
}
