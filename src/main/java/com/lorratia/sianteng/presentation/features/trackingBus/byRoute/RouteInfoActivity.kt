/*
 * Shows a list of bus routes loaded through TrackingBusViewModel and opens a map screen for the
 * route the user taps. initViews sets up the RecyclerView and asks for location permission; a
 * grant leads on to a request to turn GPS on. onResume fetches routes unless a successful result
 * is already held. subscribeToObservables maps each Resource state of viewModel.routes onto the
 * shimmer placeholder, the retry button and snackbars. Coming back from the map screen with
 * RESULT_OK asks the view model for an in-app review.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.byRoute

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorratia.sianteng.R
import com.lorratia.sianteng.databinding.ActivityRouteInfoBinding
import com.lorratia.sianteng.domain.model.Route
import com.lorratia.sianteng.extension.overScrollNever
import com.lorratia.sianteng.extension.safetyNavigateBundle
import com.lorratia.sianteng.extension.slideHorizontalTransitionMaxSdk33
import com.lorratia.sianteng.presentation.common.dialog.settingDialog
import com.lorratia.sianteng.presentation.common.snackBarNegative
import com.lorratia.sianteng.presentation.common.snackBarWarning
import com.lorratia.sianteng.presentation.features.trackingBus.TrackingBusViewModel
import com.lorratia.sianteng.presentation.features.trackingBus.byRoute.component.IRouteInfoAdapter
import com.lorratia.sianteng.presentation.features.trackingBus.byRoute.component.RouteInfoAdapter
import com.lorratia.sianteng.util.Resource
import com.lorratia.sianteng.util.gps.GpsEvent
import com.lorratia.sianteng.util.gps.GpsUtils
import com.lorratia.sianteng.util.gps.OnGpsListener
import com.lorratia.sianteng.util.observer.FlowObserver
import com.lorratia.sianteng.util.permission.PermissionResult
import com.lorratia.sianteng.util.permission.permissionLocation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Implements IRouteInfoAdapter and sets itself as the adapter's listener, so a tap on a route row
 * arrives in onRouteInfoAdapter.
 */
@AndroidEntryPoint
class RouteInfoActivity : Hilt_RouteInfoActivity<ActivityRouteInfoBinding>(ActivityRouteInfoBinding::inflate),
    IRouteInfoAdapter {

    @Inject
    lateinit var gpsUtils: GpsUtils

    @Inject
    lateinit var routeInfoAdapter: RouteInfoAdapter

    private val viewModel: TrackingBusViewModel by viewModels()

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED. Only a RESULT_OK result from the launched screen triggers the
     * review request.
     */
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) viewModel.inAppsReview()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        binding.apply {
            // about recycler view
            recyclerView.overScrollNever()
            // Kept in a local so that both the scroll listener and the initial check below can ask
            // which item is first visible.
            val manager = LinearLayoutManager(this@RouteInfoActivity)
            recyclerView.layoutManager = manager
            recyclerView.adapter = routeInfoAdapter
            routeInfoAdapter.listener = this@RouteInfoActivity

            // scroll action
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Scrolling down always shows the divider. Scrolling up, or a callback with dy
                    // of zero, hides it only when item 0 is the first visible. For example, dy =
                    // -40 with first visible position 0 gives GONE, while position 3 keeps it
                    // VISIBLE.
                    if (dy > 0) {
                        viewLine.visibility = View.VISIBLE
                    } else {
                        viewLine.visibility = if (manager.findFirstVisibleItemPosition() != 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                }
            })

            // show divider line when the list is not at the top
            if (manager.findFirstVisibleItemPosition() != 0 && routeInfoAdapter.items.isNotEmpty()) {
                viewLine.visibility = View.VISIBLE
            }

            // location permission
            requestPermission()
        }
    }

    override fun initListener() {
        binding.apply {
            // button back
            imageNav.setOnClickListener {
                finish()
            }

            // retry
            retryButton.setOnClickListener {
                // Re-runs the same fetch that onResume uses, so a failed load can be retried
                // without leaving the screen.
                viewModel.routesLocale()
            }
        }
    }

    override fun subscribeToObservables() {
        binding.apply {
            FlowObserver(this@RouteInfoActivity, viewModel.routes) { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        retryButton.isVisible = false
                        // The shimmer appears only when no rows are listed yet, so a reload keeps
                        // existing rows on screen instead of covering them with a placeholder.
                        if (routeInfoAdapter.items.isEmpty()) {
                            shimmer.startShimmer()
                            shimmer.isVisible = true
                        }
                    }
                    is Resource.Success -> {
                        shimmer.stopShimmer()
                        shimmer.isVisible = false
                        // The data is handed to the adapter even when it is empty. In that case
                        // the warning snackbar shows the message carried by the resource.
                        routeInfoAdapter.addAllCheckData(resource.data)
                        if (resource.data.isEmpty()) {
                            snackBarWarning(
                                layoutInflater,
                                root,
                                resource.message
                            )
                        }
                    }
                    is Resource.Error -> {
                        shimmer.stopShimmer()
                        shimmer.isVisible = false
                        // Retry is offered only when the list is empty. If earlier rows are still
                        // shown, the error is reported by the snackbar alone.
                        retryButton.isVisible = routeInfoAdapter.items.isEmpty()
                        snackBarNegative(
                            layoutInflater,
                            root,
                            resource.message
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Any state other than Success, such as Loading or Error, starts a fetch on every resume,
        // so returning from settings or from the map screen retries a failed load.
        if (viewModel.routes.value !is Resource.Success) {
            viewModel.routesLocale()
        }
    }

    override fun onRouteInfoAdapter(data: Route) {
        // The route goes into a bundle under "responseData", and that bundle is attached as the
        // "intentData" extra.
        val bundle = bundleOf("responseData" to data)
        try {
            launcher.launch(Intent(this, RouteInfoMapActivity::class.java).putExtra("intentData", bundle))
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            safetyNavigateBundle(RouteInfoMapActivity(), bundle)
        }
        // The transition is applied after either navigation path.
        slideHorizontalTransitionMaxSdk33()
    }

    /**
     * Launched in lifecycleScope on the main dispatcher, so the request is tied to the activity's
     * lifecycle. A null result from permissionLocation is simply not handled.
     */
    private fun requestPermission(): Job = lifecycleScope.launch(Dispatchers.Main) {
        permissionLocation()?.handleResultPermissions()
    }

    private fun PermissionResult.handleResultPermissions() {
        // A grant moves on to the GPS check, and ShowRational asks again by calling
        // requestPermission. Both denied cases open the same settings dialog with the denial text.
        when (this@handleResultPermissions) {
            is PermissionResult.PermissionGranted -> onGps()

            is PermissionResult.PermissionDenied -> {
                settingDialog(resources.getString(R.string.permission_location_denied))
            }

            is PermissionResult.ShowRational -> requestPermission()

            is PermissionResult.PermissionDeniedPermanently -> {
                settingDialog(resources.getString(R.string.permission_location_denied))
            }
        }
    }

    private fun onGps() {
        gpsUtils.turnOnGps(object : OnGpsListener {
            override fun onGpsListener(event: GpsEvent) {
                // Only the Unavailable event is acted on, by opening the system location settings
                // screen. Any exception from startActivity, such as no activity handling the
                // action, is printed and otherwise ignored.
                if (event == GpsEvent.Unavailable) {
                    try {
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }
}
