/*
 * Shows Route items as list rows, each with the corridor code on a background tinted with the
 * route's colour, an "origin > toward" line and the ops text followed by the R.string.wib string.
 * Tapping a row plays the button_bounce animation, and only when it ends is the route passed to
 * the IRouteInfoAdapter listener. The injected activity context supplies strings, the drawable and
 * the animation.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.byRoute.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat

import com.lorratia.sianteng.R
import com.lorratia.sianteng.databinding.ItemRouteInfoBinding
import com.lorratia.sianteng.domain.model.Route
import com.lorratia.sianteng.extension.changeColor
import com.lorratia.sianteng.presentation.base.recyclerview.BaseRecyclerViewAdapter
import com.lorratia.sianteng.presentation.base.recyclerview.BaseRecyclerViewHolder

import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

class RouteInfoAdapter @Inject constructor(@ActivityContext private val context: Context) : BaseRecyclerViewAdapter<Route, RouteInfoAdapter.ViewHolder>() {

    /**
     * Must be assigned before any row's bounce animation ends, because reading an unassigned
     * lateinit property throws.
     */
    lateinit var listener: IRouteInfoAdapter

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val bd = ItemRouteInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(bd)
    }

    override fun bindItemViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(private val binding: ItemRouteInfoBinding) : BaseRecyclerViewHolder<Route>(binding.root) {

        override fun bind(item: Route) = with(binding) {
            // The spacers appear only on the first and last rows, padding the ends of the list; a
            // single-item list shows both.
            firstSpace.visibility = if (position == 0) View.VISIBLE else View.GONE
            lastSpace.visibility = if (position == items.lastIndex) View.VISIBLE else View.GONE
            code.text = item.corridor
            route.text = item.origin + " > " + item.toward
            ops.text = item.ops + " " + context.resources.getString(R.string.wib)
            // When ops is empty the whole ops container is hidden, so the " " plus suffix text set
            // above never shows.
            contentOps.visibility = if (item.ops.isNotEmpty()) View.VISIBLE else View.GONE

            // If the drawable cannot be loaded, the code view keeps its current background.
            ContextCompat.getDrawable(context, R.drawable.bg_rounded_medium_change)?.let {
                code.background = it.changeColor(item.color)
            }

            // The callback runs in onAnimationEnd rather than directly in the click, so the bounce
            // finishes before the listener acts.
            content.setOnClickListener {
                it.startAnimation(AnimationUtils.loadAnimation(context, R.anim.button_bounce).apply {
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}
                        override fun onAnimationRepeat(animation: Animation) {}
                        override fun onAnimationEnd(animation: Animation) {
                            listener.onRouteInfoAdapter(item)
                        }
                    })
                })
            }
        }
    }
}
