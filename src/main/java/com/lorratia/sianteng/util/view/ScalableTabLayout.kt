/*
 * On every measure pass, each tab is given an equal share of the offered width as its minimum
 * width before the normal TabLayout measuring runs.
 */
package com.lorratia.sianteng.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout

/**
 * TabLayout with scalable width of the tabs.
 *
 * The tabs are placed to fill the complete width of the TabLayout
 *
 */
class ScalableTabLayout : TabLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Child 0 is taken as the strip that holds the tab views.
        val tabStrip = getChildAt(0) as ViewGroup

        if (tabStrip.childCount > 0) {
            // Integer division drops the remainder, so 1000 px with 3 tabs gives each tab a 333 px
            // minimum.
            val childMinWidth = MeasureSpec.getSize(widthMeasureSpec) / tabStrip.childCount
            tabStrip.children.forEach {
                it.minimumWidth = childMinWidth
            }
        }

        // The minimums are set before super measures, so they take effect in this same pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
