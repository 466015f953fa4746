/*
 * Drives the home banner section through loading, success and error states as extensions on the
 * fragment binding. Loading swaps the content for a shimmer placeholder unless pull-to-refresh is
 * already spinning, so a refresh keeps the old banner visible. Success stops the shimmer and
 * rebuilds the carousel only for changed data, returning whether it did.
 */
package com.lorratia.sianteng.presentation.nav.home.component

import androidx.core.view.isVisible
import com.lorratia.sianteng.data.db.entity.BannerImageEntity
import com.lorratia.sianteng.databinding.FragmentHomeBinding
import com.lorratia.sianteng.extension.sameContentWith
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

/**
 * Maps each entity to a carousel item that holds only its image URL, keeping the input order.
 */
private fun carouselBannerData(data: List<BannerImageEntity>): List<CarouselItem> {
    val result = ArrayList<CarouselItem>()
    for (i in data) {
        result.add(
            CarouselItem(imageUrl = i.image)
        )
    }
    return result
}

fun FragmentHomeBinding.viewBannerLoading() {
    if (!swipeRefresh.isRefreshing) {
        viewBanner.contentTitle.isVisible = false
        viewBanner.desc.isVisible = false
        viewBanner.cardBanner.isVisible = false
        viewBanner.shimmer.isVisible = true
        viewBanner.shimmer.startShimmer()
    }
}

fun FragmentHomeBinding.viewBannerSuccess(data: List<BannerImageEntity>, items: List<BannerImageEntity>): Boolean {
    viewBanner.shimmer.apply {
        stopShimmer()
        isVisible = false
    }

    val isSuccess = data.isNotEmpty()    // Jika data kosong maka sasaran datanya tetap pada posisi sukses loading

    // For example, an empty result arriving while a banner is already showing leaves the old
    // banner on screen and returns false.
    if (!isSuccess && viewBanner.cardBanner.isVisible) {
        return false
    }

    viewBanner.apply {
        contentTitle.isVisible = isSuccess
        desc.isVisible = isSuccess
        cardBanner.isVisible = isSuccess
    }

    try {
        // Only a definite "not the same" result refreshes the carousel
        if (items.sameContentWith(data) != false) {
            return false
        }

        viewBanner.carouselBanner.setData(carouselBannerData(data))
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // Returns true after the carousel is reset, and also when the comparison or setData throws,
    // since the exception is only printed.
    return true
}

fun FragmentHomeBinding.viewBannerError(isVisible: Boolean) {
    viewBanner.apply {
        contentTitle.isVisible = isVisible
        desc.isVisible = isVisible
        cardBanner.isVisible = isVisible

        shimmer.apply {
            stopShimmer()
            this.isVisible = false
        }
    }
}
