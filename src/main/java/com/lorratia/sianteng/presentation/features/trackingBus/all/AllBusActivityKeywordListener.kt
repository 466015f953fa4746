package com.lorratia.sianteng.presentation.features.trackingBus.all

/**
 * Forwards every search keyword to the activity unchanged.
 */
class AllBusActivityKeywordListener(private val activity: AllBusActivity): (String) -> Unit {
    override fun invoke(keyword: String) {
        activity.onSearchBus(keyword)
    }

}
