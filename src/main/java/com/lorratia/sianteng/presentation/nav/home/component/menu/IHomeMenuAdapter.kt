/*
 * Receives the menu entry a user tapped, from the adapter or the dialog.
 */
package com.lorratia.sianteng.presentation.nav.home.component.menu

interface IHomeMenuAdapter {
    fun onClickHomeMenu(data: HomeMenuModel)
}
