/*
 * Hosts the main screen: a three-page ViewPager2 moved only by code, plus startup work for runtime
 * permissions, GPS and locale. initViews wires the pager to the bottom navigation and starts the
 * permission request, whose result may lead to a GPS prompt or a settings dialog.
 * subscribeToObservables collects login state from UserStore and the banner, update and review
 * flows from MainViewModel. The collected login flag is cached in isLogin and sent to
 * viewModel.viewState on every onResume, so the value sent depends on whether that flow has
 * emitted yet. navigateMyTicket lets other code jump to page 1 and set refresh flags.
 */
package com.lorratia.sianteng.presentation.main

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.preference.UserStore
import com.lorratia.sianteng.databinding.ActivityMainBinding
import com.lorratia.sianteng.extension.checkLocaleDefaultUpdate
import com.lorratia.sianteng.extension.inAppsReview
import com.lorratia.sianteng.extension.isAtLeastSdkVersion
import com.lorratia.sianteng.extension.setIsEnabledTab
import com.lorratia.sianteng.presentation.common.dialog.popUpBannerDialog
import com.lorratia.sianteng.presentation.common.dialog.settingDialog
import com.lorratia.sianteng.presentation.common.dialog.updateAppDialog
import com.lorratia.sianteng.presentation.main.component.MainViewPagerAdapter
import com.lorratia.sianteng.util.Resource
import com.lorratia.sianteng.util.gps.GpsEvent
import com.lorratia.sianteng.util.gps.GpsUtils
import com.lorratia.sianteng.util.gps.OnGpsListener
import com.lorratia.sianteng.util.observer.FlowObserver
import com.lorratia.sianteng.util.permission.PermissionResult
import com.lorratia.sianteng.util.permission.permissionLocation
import com.lorratia.sianteng.util.permission.permissionLocationNotification
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {

    @Inject
    lateinit var gpsUtils: GpsUtils

    /**
     * Created once and reused, so repeated update emissions don't build new sheets, and show is
     * skipped while it is already visible.
     */
    private var updateAppDialog: BottomSheetDialog?= null

    private val viewModel: MainViewModel by viewModels()
    /**
     * Latest value from userStore.isLogin; it stays false until that flow emits and is read in
     * onResume.
     */
    private var isLogin = false

    @Inject
    lateinit var userStore: UserStore

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        binding.viewPager.apply {
            adapter = MainViewPagerAdapter(supportFragmentManager, lifecycle)
            // Swiping is off, so pages change only through setCurrentItem from the bottom
            // navigation or navigateMyTicket.
            isUserInputEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Keeps the bottom menu in step when the page changes from code, e.g.
                    // navigateMyTicket selecting page 1 checks menu item 1; this relies on the
                    // menu order matching the page order.
                    binding.navigationBottom.menu.getItem(position).isChecked = true
                }
            })
        }
        // The configurator sets no tab text or icon; the mediator only binds the tab count and
        // selection to the pager.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> //tab, position
        }.attach()

        // Disable the three tabs
        setIsEnabledTab(binding.tabLayout, size = 3, isEnabled = false)

        // Setup navigation bottom
        binding.navigationBottom.apply {
            // A null tint list leaves icons in their own drawable colors.
            itemIconTintList = null
            setOnItemSelectedListener { item ->
                when (item.itemId) {
                    R.id.navHome -> {
                        // Passing false for smoothScroll jumps straight to the page without
                        // animating through the pages in between.
                        binding.viewPager.setCurrentItem(0, false)
                    }
                    R.id.navMyTicket -> {
                        binding.viewPager.setCurrentItem(1, false)
                    }
                    R.id.navProfile -> {
                        binding.viewPager.setCurrentItem(2, false)
                    }
                    else -> {
                    }
                }
                // Returning true marks the tapped item as selected, including unknown ids that
                // reach the empty else branch.
                true
            }
        }

        requestPermission()
        checkLocaleDefaultUpdate()

    }

    override fun subscribeToObservables() {

        FlowObserver(this, userStore.isLogin) { state ->
            isLogin = state
        }

        FlowObserver(this, viewModel.popUpBanner) { state ->
            when (state) {
                is Resource.Success -> {
                    // The banner shows only when the load succeeded and isPopUp is exactly true;
                    // null or false suppresses it, and null data shows nothing.
                    if (viewModel.isPopUp.value == true) {
                        state.data?.let { popUpBannerDialog(it) }
                    }
                }
                else -> {
                    /** No Action*/
                }
            }
        }

        FlowObserver(this, viewModel.updateApp) { state ->
            when (state) {
                is Resource.Success -> {
                    if (state.data) {
                        if (updateAppDialog == null) {
                            updateAppDialog = updateAppDialog()
                        }
                        // Any exception from showing the sheet is printed and not rethrown, so the
                        // update check cannot crash the screen.
                        try {
                            if (updateAppDialog?.isShowing == false) {
                                updateAppDialog?.show()
                            }
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        } catch (e: RuntimeException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                else -> {
                    /** No Action */
                }
            }
        }

        FlowObserver(this, viewModel.inAppsReview) { state ->
            when (state) {
                is Resource.Success -> {
                    if (state.data) {
                        // The review runs only when the flow reports true and isAppsReview is
                        // exactly true.
                        if (viewModel.isAppsReview.value == true) {
                            inAppsReview()
                        }
                    }
                }
                else -> {
                    /** No Action*/
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Login state is re-sent each time the screen returns to the foreground; an early resume
        // may send false before UserStore has emitted.
        viewModel.viewState(isLogin)
    }

    private fun requestPermission() = lifecycleScope.launch(Dispatchers.Main) {
        // Below API 33 (TIRAMISU) only the location request runs; from 33 on, the combined request
        // runs, since the notification runtime permission exists only from that level.
        if (!isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
            handleResultPermissions(permissionLocation())
        } else {
            handleResultPermissions(permissionLocationNotification())
        }
    }

    private fun handleResultPermissions(permissionResult: PermissionResult?) {
        // A grant leads to the GPS prompt, and both kinds of denial open the settings dialog; a
        // null result falls into else and does nothing.
        when (permissionResult) {
            is PermissionResult.PermissionGranted -> onGps()
            is PermissionResult.PermissionDenied -> permissionDenied(
                requestCode = permissionResult.requestCode,
                deniedPermissions = permissionResult.deniedPermissions
            )
            is PermissionResult.ShowRational -> {
                // Launches the whole request again as a new coroutine, so it repeats for as long
                // as the helper keeps returning ShowRational.
                requestPermission()
            }
            is PermissionResult.PermissionDeniedPermanently -> permissionDenied(
                requestCode = permissionResult.requestCode,
                deniedPermissions = permissionResult.permanentlyDeniedPermissions
            )
            else -> Unit
        }
    }

    private fun permissionDenied(requestCode: Int, deniedPermissions: List<String>) {
        // Code 1002 gives the location text, and exactly three denied permissions give the general
        // text. Otherwise the location text is used if fine or coarse location is among those
        // denied, else the notification text. Example: another code with only POST_NOTIFICATIONS
        // denied gives the notification text.
        val message = when {
            requestCode == 1002 ->
                resources.getString(R.string.permission_location_denied)
            deniedPermissions.size == 3 -> resources.getString(R.string.permission_denied)
            else -> {
                val isLocation = deniedPermissions.firstOrNull {
                    it == Manifest.permission.ACCESS_FINE_LOCATION || it == Manifest.permission.ACCESS_COARSE_LOCATION
                }
                when {
                    isLocation == null -> resources.getString(R.string.permission_notification_denied)
                    else -> resources.getString(R.string.permission_location_denied)
                }
            }
        }
        settingDialog(message)
    }

    /**
     * GpsUtils answers through the listener, and only Unavailable opens the system location
     * settings. Both the turn-on call and the settings launch are wrapped, so failures are only
     * printed.
     */
    private fun onGps() = try {
        gpsUtils.turnOnGps(object : OnGpsListener {
            override fun onGpsListener(event: GpsEvent) {
                when (event) {
                    GpsEvent.Unavailable -> {
                        try {
                            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    else -> { /* No Actions */ }
                }
            }
        })
    } catch (e: Exception) {
        e.printStackTrace()
    }

    /**
     * The result type is Any because the try branch yields the value of isRefreshAstraPay while
     * the catch branch yields Unit. The ticket refresh flag is set before switching pages, so page
     * 1 can see it when shown.
     */
    fun navigateMyTicket(): Any = try {
        viewModel.isRefreshMyTicket(true)
        binding.viewPager.setCurrentItem(1, false)
        viewModel.isRefreshAstraPay(true)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
