/*
 * A WebView that reports each scroll position change to at most one callback. Setting a new
 * callback replaces the old one, and with none set, scrolling runs only the normal WebView
 * handling.
 */
package com.lorratia.sianteng.util.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class ObservableWebView : WebView {
    private var onScrollChanged: OnScrollChangedCallback? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // The base handling runs first, and then the callback gets the new and old offsets.
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollChanged?.let {
            if (onScrollChanged != null) onScrollChanged!!.onScroll(l, t, oldl, oldt)
        }
    }


    fun setOnScrollChangedCallback(onScrollChangedCallback: OnScrollChangedCallback) {
        onScrollChanged = onScrollChangedCallback
    }

    fun interface OnScrollChangedCallback {
        fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int)
    }
}
