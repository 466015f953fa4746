/*
 * Supplies a search callback that passes each keyword to onSearchBus.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.all

fun AllBusActivity.searchKeyCallback(): (String) -> Unit = { keyword ->
    onSearchBus(keyword)
}
