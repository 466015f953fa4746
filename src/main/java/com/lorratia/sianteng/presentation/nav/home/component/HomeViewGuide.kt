/*
 * Toggles the home guide section between a shimmer placeholder and its FAQ and offline map
 * entries, skipping the placeholder while pull-to-refresh is active.
 */
package com.lorratia.sianteng.presentation.nav.home.component

import androidx.core.view.isVisible
import com.lorratia.sianteng.databinding.FragmentHomeBinding

fun FragmentHomeBinding.viewGuideLoading() {
    if (!swipeRefresh.isRefreshing) {
        viewGuide.title.isVisible = false
        viewGuide.desc.isVisible = false
        viewGuide.faq.isVisible = false
        viewGuide.offlineMap.isVisible = false
        viewGuide.shimmer.isVisible = true
        viewGuide.shimmer.startShimmer()
    }
}

fun FragmentHomeBinding.viewGuideNotLoading(isFaq: Boolean, isOfflineMap: Boolean) {
    viewGuide.shimmer.apply {
        stopShimmer()
        isVisible = false
    }

    viewGuide.apply {
        // The shared title and description show when at least one entry is available; with both
        // flags false the whole section is hidden.
        title.isVisible = isFaq || isOfflineMap
        desc.isVisible = isFaq || isOfflineMap
        this.faq.isVisible = isFaq
        this.offlineMap.isVisible = isOfflineMap
    }
}
