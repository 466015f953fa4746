/*
 * Pages through a fixed list of fragments in a ViewPager2, with page state kept through the given
 * FragmentManager and Lifecycle.
 */
package com.lorratia.sianteng.presentation.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * One page per fragment given, in the order given.
 */
class TabViewPagerAdapter(
    private val fragments: List<Fragment>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = fragments.size

    /**
     * Positions run from 0 to fragments.size minus 1. An empty list gives no pages.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
