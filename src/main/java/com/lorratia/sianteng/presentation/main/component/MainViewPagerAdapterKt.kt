/*
 * Page positions used as keys of the pager adapter's fragment map.
 */
@file:JvmName("MainViewPagerAdapterKt")

package com.lorratia.sianteng.presentation.main.component

const val HOME_PAGE_INDEX = 0
const val MY_TICKET_PAGE_INDEX = 1
const val PROFILE_PAGE_INDEX = 2
