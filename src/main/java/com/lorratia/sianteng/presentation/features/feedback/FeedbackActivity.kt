/*
 * Hosts two feedback tabs in a ViewPager2 that the user cannot swipe. Index 0 is the add form,
 * seeded with the vehicleNumber extra, and index 1 is the list. TabLayoutMediator labels the tabs,
 * and the back icon finishes the activity. When the view model's onRefreshList emits true while
 * the form is showing, the pager moves to the list.
 */
package com.lorratia.sianteng.presentation.features.feedback

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import com.lorratia.sianteng.R
import com.lorratia.sianteng.databinding.ActivityFeedbackBinding
import com.lorratia.sianteng.extension.bundle
import com.lorratia.sianteng.presentation.base.BaseActivity
import com.lorratia.sianteng.presentation.common.adapter.TabViewPagerAdapter
import com.lorratia.sianteng.presentation.features.feedback.tab.FeedbackAddFragment
import com.lorratia.sianteng.presentation.features.feedback.tab.FeedbackListFragment
import com.lorratia.sianteng.util.observer.FlowObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FeedbackActivity :
    Hilt_FeedbackActivity<ActivityFeedbackBinding>(ActivityFeedbackBinding::inflate) {
    private val viewModel: FeedbackViewModel by viewModels()

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // This is null when the bundle or the extra is missing, and it is passed to the form
        // unchanged.
        val vehicleNumber = bundle?.getString("vehicleNumber")
        binding.viewPager.run {
            val mTabFragments = listOf(
                FeedbackAddFragment.newInstance(vehicleNumber),
                FeedbackListFragment()
            )
            val adapter = TabViewPagerAdapter(mTabFragments, supportFragmentManager, lifecycle)
            this.adapter = adapter
            // With swiping turned off, pages change only through tab taps or setCurrentItem.
            this.isUserInputEnabled = false
            (this.getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            // Position 1 gets the respons label and position 0 gets aduan, which matches the
            // fragment order in mTabFragments.
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                 tab.text = if (position == 1) getString(R.string.respons) else getString(R.string.aduan)
            }.attach()
        }
    }

    override fun initListener() {
        binding.imageNav.setOnClickListener {
            finish()
        }
    }

    override fun subscribeToObservables() {
        with(binding) {
            FlowObserver(this@FeedbackActivity, viewModel.onRefreshList) {
                // Checking currentItem == 0 avoids a needless switch when the list tab is already
                // showing, and a false value leaves the page unchanged.
                if (it && viewPager.currentItem == 0) viewPager.setCurrentItem(1)
            }
        }
    }
}
