/*
 * Lets the user pick a departure and a destination by typing a keyword, choosing an entry from a
 * list of searched or saved places, or picking a point in a map dialog, and then opens the
 * direction list screen. Each text change goes to the view model as a keyword search. Three flows
 * are observed: keyword results and saved places fill the adapter, and failed place inserts are
 * logged. Every list or map choice passes through setDataAndNext, which stores the place for the
 * field selected by isFocus, fills that field, saves the place, and moves focus or schedules
 * navigation. Starting the screen asks for location permission, and once GPS is on the departure
 * can be filled with the current location.
 */
package com.lorratia.sianteng.presentation.features.direction

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.db.entity.AddressPlaceEntity
import com.lorratia.sianteng.databinding.ActivityDirectionBinding
import com.lorratia.sianteng.extension.enabled
import com.lorratia.sianteng.extension.isAtLeastSdkVersion
import com.lorratia.sianteng.extension.overScrollNever
import com.lorratia.sianteng.extension.safetyNavigateBundle
import com.lorratia.sianteng.extension.slideHorizontalTransitionMaxSdk33
import com.lorratia.sianteng.extension.slideVerticalTransitionMaxSdk33
import com.lorratia.sianteng.extension.slideVerticalTransitionMinSdk34
import com.lorratia.sianteng.presentation.common.dialog.settingDialog
import com.lorratia.sianteng.presentation.common.snackBarNegative
import com.lorratia.sianteng.presentation.features.direction.component.AddressPlaceAdapter
import com.lorratia.sianteng.presentation.features.direction.component.IAddressPlaceAdapter
import com.lorratia.sianteng.presentation.features.direction.list.DirectionListActivity
import com.lorratia.sianteng.presentation.features.direction.mapAddress.IMapAddressResult
import com.lorratia.sianteng.presentation.features.direction.mapAddress.MapAddressDialog
import com.lorratia.sianteng.util.Resource
import com.lorratia.sianteng.util.gps.GpsEvent
import com.lorratia.sianteng.util.gps.GpsUtils
import com.lorratia.sianteng.util.gps.LocationViewModel
import com.lorratia.sianteng.util.gps.OnGpsListener
import com.lorratia.sianteng.util.observer.FlowObserver
import com.lorratia.sianteng.util.permission.PermissionResult
import com.lorratia.sianteng.util.permission.permissionLocation
import com.lorratia.sianteng.util.view.AfterTextChangeListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Screen that receives list taps through IAddressPlaceAdapter and map dialog picks through
 * IMapAddressResult. Both routes end in setDataAndNext.
 */
@AndroidEntryPoint
class DirectionActivity :
    Hilt_DirectionActivity<ActivityDirectionBinding>(ActivityDirectionBinding::inflate),
    IAddressPlaceAdapter, IMapAddressResult {

    private val viewModel: DirectionViewModel by viewModels()
    private val locationViewModel: LocationViewModel by viewModels()
    /**
     * Injected by Hilt. It is used only in onGps, to turn on GPS and receive GpsEvent callbacks.
     */
    @Inject
    lateinit var gpsUtils: GpsUtils

    private val addressPlaceAdapter = AddressPlaceAdapter()

    /**
     * Starts at 1 because initListener gives destinationText the focus first. A list tap or map
     * pick fills whichever field this value names.
     */
    private var isFocus = 1 // 0 Departure ; 1 Destination
    /**
     * setDataAndNext sets this to false just before it calls setText. The text change that follows
     * then skips its search, and searchAddress sets the flag back to true.
     */
    private var selectAddress = true
    /**
     * Holds the pending delayed navigation, so that a newer complete selection can cancel it
     * before it fires.
     */
    private var directionMoveJob: Job? = null

    /**
     * Besides list and map choices, onGps can fill this with the device's current position under
     * the current-location label.
     */
    private var departureLocation: AddressPlaceEntity? = null
    private var destinationLocation: AddressPlaceEntity? = null

    /**
     * The vertical transition is applied before super.initViews runs. The method ends by starting
     * the permission request, which leads on to GPS and the current-location departure.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        slideVerticalTransitionMinSdk34()
        super.initViews(savedInstanceState)

        binding.apply {
            // Configure recyclerView
            recyclerView.also {
                it.overScrollNever()
                it.adapter = addressPlaceAdapter.also { dataAdapter ->
                    dataAdapter.listener = this@DirectionActivity
                }
            }
        }
        requestPermission()
    }

    override fun initListener() {
        backPressed()
        binding.apply {

            // The toolbar icon and the system back gesture both close the screen through
            // onBackPressedHandle.
            imageNav.setOnClickListener { onBackPressedHandle() }

            departureText.also {
                // Keeps isFocus in step with the field that last gained focus. Losing focus
                // changes nothing.
                it.setOnFocusChangeListener { _, b ->
                    if (b) isFocus = 0
                }
                // Every edit, including one made by setText, goes through searchAddress, which
                // decides whether a search actually runs.
                it.addTextChangedListener(object : AfterTextChangeListener() {
                    override fun onStateChanged(s: Editable) {
                        searchAddress(s.toString())
                    }
                })
            }

            destinationText.also {
                it.setOnFocusChangeListener { _, b ->
                    if (b) isFocus = 1
                }
                it.addTextChangedListener(object : AfterTextChangeListener() {
                    override fun onStateChanged(s: Editable) {
                        searchAddress(s.toString())
                    }
                })
                // Giving the destination focus at start matches the default isFocus of 1.
                it.requestFocus()
            }

            // Disables the button, plays the bounce animation, and opens the map dialog only when
            // the animation ends.
            selectMap.setOnClickListener { view ->
                lifecycleScope.launch(Dispatchers.Main) {
                    view.isEnabled = false
                    val scaleDown =
                        AnimationUtils.loadAnimation(this@DirectionActivity, R.anim.button_bounce)
                    scaleDown.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(p0: Animation?) {}

                        override fun onAnimationEnd(p0: Animation?) {
                            try {
                                // "responseData" carries isFocus and "intentData" carries the
                                // location already chosen for that field, which may be null. The
                                // result returns through onMapAddressResult along with a focus
                                // value.
                                MapAddressDialog.mapAddressDialog(
                                    supportFragmentManager,
                                    this@DirectionActivity,
                                    Bundle().apply {
                                        putInt("responseData", isFocus)
                                        putParcelable(
                                            "intentData",
                                            if (isFocus == 1) destinationLocation else departureLocation,
                                        )
                                    },
                                )
                            } catch (e: IllegalStateException) {
                                e.printStackTrace()
                            } catch (e: RuntimeException) {
                                e.printStackTrace()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onAnimationRepeat(p0: Animation?) {}
                    })

                    view.startAnimation(scaleDown)
                    view.enabled()
                }
            }
        }
    }

    /**
     * On API 33 and above the callback is registered with OnBackInvokedDispatcher; on older
     * versions an OnBackPressedCallback is added. Both end in onBackPressedHandle.
     */
    private fun backPressed() {
        if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
            ) { onBackPressedHandle() }
        } else {
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        onBackPressedHandle()
                    }
                },
            )
        }
    }

    /**
     * finish runs first, and then the closing slide transition is applied.
     */
    private fun onBackPressedHandle() {
        finish()
        slideVerticalTransitionMaxSdk33(true)
    }

    override fun subscribeToObservables() {

        binding.apply {
            // Keyword search results. Loading clears the list and shows the shimmer. Success adds
            // the results and shows the empty image only for an empty list. Error hides the
            // shimmer and shows a snackbar.
            FlowObserver(this@DirectionActivity, viewModel.addressByKeyword) { state ->
                if (state is Resource.Loading) {
                    imageEmpty.visibility = View.GONE
                    addressPlaceAdapter.clearAdapter()
                    shimmer.startShimmer()
                    shimmer.visibility = View.VISIBLE
                } else if (state is Resource.Success) {
                    shimmer.stopShimmer()
                    shimmer.visibility = View.GONE
                    addressPlaceAdapter.addAll(state.data)
                    imageEmpty.visibility = if (state.data.isEmpty()) View.VISIBLE else View.GONE
                } else if (state is Resource.Error) {
                    shimmer.stopShimmer()
                    shimmer.visibility = View.GONE
                    snackBarNegative(layoutInflater, root, state.message)
                }
            }

            // Saved places go in through addAllCheckData. Only Success and Error are handled, so a
            // Loading state here starts no shimmer.
            FlowObserver(this@DirectionActivity, viewModel.getAddressPlace) { state ->
                if (state is Resource.Success) {
                    shimmer.stopShimmer()
                    shimmer.visibility = View.GONE
                    addressPlaceAdapter.addAllCheckData(state.data)

                    imageEmpty.visibility = if (state.data.isEmpty()) View.VISIBLE else View.GONE
                }
                if (state is Resource.Error) snackBarNegative(layoutInflater, root, state.message)
            }

            // A failed insert of a chosen place is only logged and is not shown to the user.
            FlowObserver(this@DirectionActivity, viewModel.addressPlaceInsert) { state ->
                if (state is Resource.Error) {
                    Timber.tag("AddressPlace").d(state.message)
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Saved places load again on every resume until a load has succeeded. After that,
        // returning to this screen keeps the list already loaded.
        if (viewModel.getAddressPlace.value !is Resource.Success) {
            viewModel.getAddressPlace()
        }
    }

    /**
     * No search runs when the text was set by setDataAndNext, or when it equals the
     * current-location label set by onGps. For example, after "X" is tapped, setText("X") arrives
     * here with selectAddress false, so no search runs and the flag becomes true again.
     */
    private fun searchAddress(keyword: String) {
        if (selectAddress && keyword != resources.getString(R.string.lokasimu_sekarang)) {
            viewModel.addressByKeyword(keyword)
        }
        selectAddress = true
    }

    override fun onAddressPlaceAdapter(data: AddressPlaceEntity) {
        setDataAndNext(isFocus, data)
    }

    override fun onMapAddressResult(isFocus: Int, data: AddressPlaceEntity) {
        setDataAndNext(isFocus, data)
    }

    /**
     * Example: with both fields empty, choosing a departure with isFocus 0 leaves the destination
     * null, so focus moves to destinationText. Choosing a destination next makes both fields
     * complete, and navigation is scheduled.
     */
    private fun setDataAndNext(isFocus: Int, data: AddressPlaceEntity) {
        selectAddress = false
        binding.apply {
            when (isFocus) {
                0 -> {
                    departureLocation = data
                    departureText.setText(data.name)
                }

                1 -> {
                    destinationLocation = data
                    destinationText.setText(data.name)
                }
            }

            val textDeparture = departureText.text
            // Focus moves to the first field still missing a location. Only when both fields have
            // a location and non-empty text, and the departure text still names the departure
            // location, does navigation start.
            if (departureLocation != null && !textDeparture.isNullOrEmpty() &&
                textDeparture.toString() == departureLocation?.name
            ) {
                if (destinationLocation != null && !destinationText.text.isNullOrEmpty()) {
                    try {
                        // Quick repeated selections cancel the earlier pending job, so navigation
                        // happens once, with the latest pair.
                        if (directionMoveJob?.isActive == true) directionMoveJob?.cancel()

                        directionMoveJob = lifecycleScope.launch {
                            // A one-second wait before navigating. A new complete selection made
                            // during this window replaces this job.
                            delay(1000)
                            try {
                                // Reset here so that typing after returning from the list screen
                                // triggers searches again.
                                selectAddress = true
                                val bundle = Bundle().apply {
                                    // Both places go to DirectionListActivity under the keys
                                    // "departureLocation" and "destinationLocation".
                                    putParcelable("departureLocation", departureLocation)
                                    putParcelable("destinationLocation", destinationLocation)
                                }
                                launch(Dispatchers.Main) {
                                    safetyNavigateBundle(DirectionListActivity(), bundle)
                                    slideHorizontalTransitionMaxSdk33()
                                }
                            } catch (e: IllegalStateException) {
                                e.printStackTrace()
                            } catch (e: RuntimeException) {
                                e.printStackTrace()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    destinationText.requestFocus()
                }
            } else {
                departureText.requestFocus()
            }
        }
        // The chosen place is saved whether or not navigation was scheduled. A failure reaches
        // only the addressPlaceInsert observer, which logs it.
        viewModel.addressPlaceInsert(data)
    }

    /**
     * Returns the launched Job. ShowRational calls this again, so the request repeats after a
     * rationale result.
     */
    private fun requestPermission(): Job {
        return lifecycleScope.launch(Dispatchers.Main) {
            val resultPermission = permissionLocation()
            resultPermission?.let { handleResultPermissions(it) }
        }
    }

    /**
     * A grant moves on to onGps. A denial and a permanent denial both show the settings dialog
     * with the same message. ShowRational asks again.
     */
    private fun handleResultPermissions(permissionResult: PermissionResult) {
        when (permissionResult) {
            is PermissionResult.PermissionGranted -> {
                onGps()
            }

            is PermissionResult.PermissionDenied -> {
                settingDialog(
                    resources.getString(R.string.permission_location_denied)
                )
            }

            is PermissionResult.ShowRational -> {
                requestPermission()
            }

            is PermissionResult.PermissionDeniedPermanently -> {
                settingDialog(
                    resources.getString(R.string.permission_location_denied),
                )
            }

        }
    }

    /**
     * Each onGpsListener call attaches another observer to locationData, whatever the event is.
     * The event is then checked separately.
     */
    private fun onGps() {
        gpsUtils.turnOnGps(object : OnGpsListener {
            override fun onGpsListener(event: GpsEvent) {

                locationViewModel.locationData().observe(this@DirectionActivity) { mLastLocation ->
                    binding.apply {
                        this@DirectionActivity.also { ctx ->
                            val textDeparture = departureText.text
                            // The departure gets the current-location label only if it is empty,
                            // the departure field is not focused, and the destination does not
                            // already hold that label. The setText that follows reaches
                            // searchAddress, which skips the label.
                            if (
                                textDeparture.isNullOrEmpty() &&
                                isFocus != 0 && destinationText.text.toString() != resources.getString(
                                    R.string.lokasimu_sekarang
                                )
                            ) {
                                departureText.setText(R.string.lokasimu_sekarang)
                            }
                            // While the departure text equals the label, departureLocation is
                            // rebuilt from each new fix with the label as its name. This lets the
                            // name check in setDataAndNext match when a destination is chosen
                            // later.
                            if (departureText.text.toString() == resources.getString(R.string.lokasimu_sekarang)) {
                                departureLocation = AddressPlaceEntity(
                                    lat = mLastLocation.latitude,
                                    lng = mLastLocation.longitude,
                                    name = ctx.resources.getString(R.string.lokasimu_sekarang),
                                )
                            }
                        }

                    }
                }
                when (event) {
                    // When GPS is unavailable, the system location settings screen opens. A
                    // failure to launch it is only printed. All other events need no action here.
                    GpsEvent.Unavailable -> {
                        try {
                            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            startActivity(intent)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }

                    else -> {}
                }
            }
        })
    }

}
