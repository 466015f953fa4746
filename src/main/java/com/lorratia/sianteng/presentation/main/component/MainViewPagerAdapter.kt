/*
 * Feeds the main screen's pager its pages (home, my tickets and profile) from one map of page
 * index to fragment builder. That map sets both the page count and the fragment made for each
 * position.
 */
package com.lorratia.sianteng.presentation.main.component

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lorratia.sianteng.presentation.nav.home.HomeFragment
import com.lorratia.sianteng.presentation.nav.myTicket.MyTicketFragment
import com.lorratia.sianteng.presentation.nav.profile.ProfileFragment

class MainViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * These are builders rather than instances, so each createFragment call returns a new
     * fragment.
     */
    private val bottomNavigationViewFragmentCreators: Map<Int, () -> Fragment> =
        mapOf(
            HOME_PAGE_INDEX to { HomeFragment() },
            MY_TICKET_PAGE_INDEX to { MyTicketFragment() },
            PROFILE_PAGE_INDEX to { ProfileFragment() },
        )

    override fun getItemCount(): Int = bottomNavigationViewFragmentCreators.size

    /**
     * A position with no key, such as 3, throws instead of yielding null.
     */
    override fun createFragment(position: Int): Fragment =
        bottomNavigationViewFragmentCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
}
