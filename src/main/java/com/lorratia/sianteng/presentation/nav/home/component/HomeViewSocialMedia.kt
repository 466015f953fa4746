/*
 * Switches the home social media section between a shimmer placeholder and its list, leaving the
 * content untouched during a pull-to-refresh.
 */
package com.lorratia.sianteng.presentation.nav.home.component

import androidx.core.view.isVisible
import com.lorratia.sianteng.databinding.FragmentHomeBinding

fun FragmentHomeBinding.viewSocialMediaLoading() {
    if (!swipeRefresh.isRefreshing) {
        viewSocialMedia.title.isVisible = false
        viewSocialMedia.desc.isVisible = false
        viewSocialMedia.recyclerView.isVisible = false
        viewSocialMedia.shimmer.isVisible = true
        viewSocialMedia.shimmer.startShimmer()
    }
}

/**
 * Always stops and hides the shimmer first, then shows or hides the title, description and list
 * together.
 */
fun FragmentHomeBinding.viewSocialMediaNotLoading(isVisible: Boolean) {
    viewSocialMedia.shimmer.apply {
        stopShimmer()
        this.isVisible = false
    }

    viewSocialMedia.apply {
        title.isVisible = isVisible
        desc.isVisible = isVisible
        recyclerView.isVisible = isVisible
    }
}
