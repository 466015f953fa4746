/*
 * Holds one menu entry: an id, a string resource and an icon resource.
 */
package com.lorratia.sianteng.presentation.nav.home.component.menu

data class HomeMenuModel(
    val id: Int,
    val stringId: Int,
    val iconId: Int,
)
