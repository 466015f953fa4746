/*
 * Builds the menu entry lists. getAllMenu returns five entries; menuHome returns the first four,
 * without the AR shelter. Both build a new ArrayList on each call, so callers may change their
 * copy freely.
 */
@file:JvmName("HomeMenuModelKt")

package com.lorratia.sianteng.presentation.nav.home.component.menu

import com.lorratia.sianteng.R

fun getAllMenu() = arrayListOf(
    HomeMenuModel(1, R.string.menu_ticket, R.drawable.menu_eticket),
    HomeMenuModel(2, R.string.menu_all_bus, R.drawable.menu_all_bus),
    HomeMenuModel(3, R.string.menu_route, R.drawable.menu_route),
    HomeMenuModel(4, R.string.menu_nearby_bus, R.drawable.menu_nearby_bus),
    HomeMenuModel(5, R.string.menu_ar_shelter, R.drawable.menu_ar_shelter),
)

val menuHome get() = arrayListOf(
    HomeMenuModel(1, R.string.menu_ticket, R.drawable.menu_eticket),
    HomeMenuModel(2, R.string.menu_all_bus, R.drawable.menu_all_bus),
    HomeMenuModel(3, R.string.menu_route, R.drawable.menu_route),
    HomeMenuModel(4, R.string.menu_nearby_bus, R.drawable.menu_nearby_bus),
)
