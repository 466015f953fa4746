/*
 * Shows a map of nearby buses with a bottom-sheet list, refreshed in a repeating cycle while the
 * screen is resumed. onResume starts getData, which runs fetchNearbyBuses in a single tracked job.
 * When busMarker finishes drawing markers, it schedules the next delayed getData, and onPause
 * breaks the cycle by cancelling that job. Location comes from the permission path
 * requestPermission, then onGps, then locationData observed by gpsLocationHandler. Map state, the
 * user's marker, bus markers and the two icon caches are shared fields that the handlers in this
 * package read and write.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.activity.viewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.zxing.WriterException
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.remote.api.Config
import com.lorratia.sianteng.data.remote.dto.BusPtis
import com.lorratia.sianteng.databinding.ActivityNearbyBusByLocationBinding
import com.lorratia.sianteng.extension.animateMarker
import com.lorratia.sianteng.extension.connectionPingColor
import com.lorratia.sianteng.extension.getHost
import com.lorratia.sianteng.extension.heightPixels
import com.lorratia.sianteng.extension.isAtLeastSdkVersion
import com.lorratia.sianteng.presentation.base.BaseActivity
import com.lorratia.sianteng.presentation.common.dialog.settingDialog
import com.lorratia.sianteng.presentation.common.internetConnectionStatus
import com.lorratia.sianteng.presentation.common.snackBarNegative
import com.lorratia.sianteng.presentation.features.trackingBus.component.BusColorModel
import com.lorratia.sianteng.presentation.features.trackingBus.nearby.component.INearbyBusAdapter
import com.lorratia.sianteng.presentation.features.trackingBus.nearby.component.NearbyBusAdapter
import com.lorratia.sianteng.util.gps.GpsEvent
import com.lorratia.sianteng.util.gps.GpsUtils
import com.lorratia.sianteng.util.gps.LocationViewModel
import com.lorratia.sianteng.util.gps.OnGpsListener
import com.lorratia.sianteng.util.observer.FlowObserver
import com.lorratia.sianteng.util.permission.PermissionResult
import com.lorratia.sianteng.util.permission.permissionLocation
import com.lorratia.sianteng.util.view.infoWindow.TrackingInfoWindow
import com.lorratia.sianteng.util.view.infoWindow.TrackingInfoWindowModel
import dagger.hilt.android.AndroidEntryPoint
import java.net.URISyntaxException
import java.security.NoSuchAlgorithmException
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class NearbyBusLocationActivity :
    Hilt_NearbyBusLocationActivity<ActivityNearbyBusByLocationBinding>(
        ActivityNearbyBusByLocationBinding::inflate
    ),
    INearbyBusAdapter {
    internal var googleMap: GoogleMap? = null
    internal var myMarker: Marker? = null
    internal var shimmerIsLoading = true

    @Inject
    lateinit var trackingInfoWindow: TrackingInfoWindow

    /**
     * Side padding applied to the map for both bottom sheet states; set in initViews from a
     * dimension resource.
     */
    internal var paddingMap = 0
    /**
     * Bottom map padding while the sheet is expanded, so the map's focus stays above the sheet;
     * computed in initViews.
     */
    internal var paddingBottomExpanded = 0
    private var paddingBottomCollapsed = 0
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private var getDataJob: Job? = null
    /**
     * Internal so code in this package can read it; nothing in this class reads it.
     */
    internal var reloadTime: Long = 10000
    /**
     * Current bus markers keyed by bus model; onClickNearbyBus finds an entry by matching key.key
     * against an imei, and markerZoom swaps icons per key color.
     */
    internal val busMarker = HashMap<BusColorModel, Marker?>()
    /**
     * Last connection ping value, -1 until the connectionPing flow first emits; passed to
     * internetConnectionStatus when the connection icon is tapped.
     */
    private var ping: Long = -1

    @Inject
    lateinit var gpsUtils: GpsUtils

    @Inject
    lateinit var nearbyBusAdapter: NearbyBusAdapter
    internal val viewModel: NearbyBusViewModel by viewModels()
    private val locationViewModel: LocationViewModel by viewModels()

    /**
     * Icon caches per bus color for the unzoomed and zoomed marker styles, filled by markerZoom so
     * a color's bitmap is built once per style.
     */
    internal val busIconNotZoom = HashMap<String?, BitmapDescriptor>()
    internal val busIconZoom = HashMap<String?, BitmapDescriptor>()

    /**
     * Zoom style last applied by markerZoom; comparing against it keeps repeated calls with the
     * same status from redrawing every icon.
     */
    private var changeZoom = false

    @Throws(
        Settings.SettingNotFoundException::class,
        WriterException::class,
        NoSuchAlgorithmException::class
    )
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        paddingMap = resources.getDimensionPixelSize(R.dimen.x10dp)
        paddingBottomCollapsed = resources.getDimensionPixelSize(R.dimen.x25dp)
        // Half the screen height minus a fixed dimension; for example a 2000 px screen with that
        // dimension at 150 px gives 850 px.
        paddingBottomExpanded =
            heightPixels() / 2 - resources.getDimensionPixelSize(R.dimen.x50dp)

        binding.recyclerView.adapter = nearbyBusAdapter.apply { listener = this@NearbyBusLocationActivity }

        // The sheet is sized to 70% of the screen height, so a 2000 px screen gives a 1400 px
        // sheet.
        binding.bottomSheet.layoutParams.height = (heightPixels() * 0.7).roundToInt()
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                try {
                    when(newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            // setPadding returns Unit, so the elvis return only fires when the map
                            // is not ready yet; nothing follows in this branch either way.
                            googleMap?.setPadding(
                                paddingMap,
                                paddingMap,
                                paddingMap,
                                paddingBottomExpanded
                            ) ?: return
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            googleMap?.setPadding(
                                paddingMap,
                                paddingMap,
                                paddingMap,
                                paddingBottomCollapsed
                            )
                        }
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            // A hidden sheet is pushed straight back to collapsed, so the bus list
                            // can never be swiped away entirely.
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                    }
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        // Starts expanded before the map exists; the expanded padding is applied once the sheet
        // reports a later state change with a map present.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        initMap()
    }

    private fun initMap() {
        try {
            // The cast throws if the fragment is missing or of another type; the catch below then
            // shows the maps error snackbar instead of crashing.
            val supportMapFragment = supportFragmentManager.findFragmentById(R.id.viewMap) as SupportMapFragment
            lifecycleScope.launch {
                // collectMap runs each time the lifecycle reaches CREATED and is cancelled when
                // the activity is destroyed.
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) { collectMap(this, supportMapFragment) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            snackBarNegative(
                layoutInflater,
                binding.root,
                resources.getString(R.string.error_message_maps)
            )
        }
    }

    override fun initListener() {
        // API 33 and above use the platform back-invoked dispatcher, older versions the AndroidX
        // dispatcher; both paths and the nav icon end in onBackPressedHandle.
        when {
            isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU) -> {
                onBackInvokedDispatcher.registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    OnBackInvokedCallback { onBackPressedHandle() })
            }
            else -> {
                onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        onBackPressedHandle()
                    }
                })
            }
        }

        binding.imageNav.setOnClickListener {
            onBackPressedHandle()
        }

        binding.myLocation.setOnClickListener {
            try {
                // Does nothing until myMarker has been placed by the location handler.
                myMarker?.position?.let {
                    googleMap?.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            it, 14f
                        )
                    )
                    myMarker?.showInfoWindow()
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.imageConnection.setOnClickListener {
            internetConnectionStatus(
                layoutInflater,
                binding.root,
                ping
            )
        }

        binding.retryButton.setOnClickListener {
            // Retry refetches at once, without the delay used by the refresh cycle, and reloads
            // the address only if the user's position is known.
            getData(false)
            myMarker?.position?.let { position ->
                viewModel.addressByLatLng(position.latitude, position.longitude)
            }
        }
    }

    private fun onBackPressedHandle() {
        // RESULT_OK is returned on every exit path, including the system back gesture.
        setResult(RESULT_OK)
        finish()
    }

    override fun subscribeToObservables() {
        FlowObserver(
            this,
            viewModel.ptisByLatLng,
            ptisByLatLngHandler(binding, this)
        )

        FlowObserver(
            this,
            viewModel.addressByLatLng,
            addressByLatLngHandler(binding,  this)
        )

        /**
         * ping
         */
        FlowObserver(this, viewModel.connectionPing) {
            // Stored so a later tap on the connection icon can report the latest value; the icon
            // tint follows the same value.
            ping = it
            binding.imageConnection.setColorFilter(connectionPingColor(it))
        }
    }

    internal fun getData(isDelay: Boolean) {
        try {
            // Cancelling first keeps at most one fetch job alive, so a retry or resume cannot
            // start a second refresh cycle beside the first.
            cancelGetDataJob()
            getDataJob = lifecycleScope.launch { fetchNearbyBuses(isDelay, this@NearbyBusLocationActivity) }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun cancelGetDataJob() {
        try {
            if (getDataJob?.isActive == true) {
                getDataJob?.cancel()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Starts the refresh cycle immediately on each resume; onPause cancels it.
        getData(false)

        try {
            // The ping target is the host of the API base URL; a malformed URL or a native library
            // load failure only skips the ping.
            viewModel.connectionPing(Config.ptisApi().getHost())
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        } catch (e: UnsatisfiedLinkError) {
            e.printStackTrace()
        }

        // On the first resume the marker does not exist yet, so the address is only fetched here
        // once a position is known.
        myMarker?.position?.let { position ->
            viewModel.addressByLatLng(position.latitude, position.longitude)
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancelling here, together with the RESUMED check in busMarker, stops the refresh cycle
        // while the screen is not in front.
        cancelGetDataJob()
        viewModel.connectionPingStop()
    }

    override fun onClickNearbyBus(data: BusPtis) {
        try {
            // Takes the first marker whose key matches the tapped bus imei; when none matches,
            // both the camera move and the info window are skipped.
            val marker = busMarker.entries.find { it.key.key == data.imei }?.value
            marker?.position?.let { position ->
                googleMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        position,
                        14.25f
                    )
                )
            }
            marker?.showInfoWindow()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun markerZoom(status: Boolean) {
        try {
            // Skips work when there are no markers or the requested style is already applied.
            if (busMarker.isNotEmpty() && changeZoom != status) {
                changeZoom = status
                // runBlocking makes the caller wait until every marker icon has been replaced
                // before markerZoom returns.
                runBlocking {
                    try {
                        var color: String? = busMarker.keys.firstOrNull()?.color
                        // The first key's color gets its icon from markerBitmap on the Default
                        // dispatcher; this icon is not stored in the caches here.
                        var marker: BitmapDescriptor? = withContext(Dispatchers.Default) {
                            markerBitmap(status, color)
                        }

                        // Icons are only looked up again when the bus color changes
                        for (key in busMarker.keys) {
                            if (color != key.color) {
                                color = key.color
                                marker =
                                    when {
                                        status && busIconZoom[color] != null -> {
                                            busIconZoom[color]
                                        }
                                        status.not() && busIconNotZoom[color] != null -> {
                                            busIconNotZoom[color]
                                        }
                                        else -> {
                                            // On a cache miss the bitmap is built via asyBitmap
                                            // and stored under the current style; a null bitmap
                                            // keeps the previous icon for this color.
                                            async { asyBitmap(status, color) }
                                                .await()?.let { bitmap ->
                                                    val icon = BitmapDescriptorFactory.fromBitmap(bitmap)
                                                    try {
                                                        when {
                                                            status -> busIconZoom[color] = icon
                                                            else -> busIconNotZoom[color] = icon
                                                        }
                                                    } catch (e: ClassCastException) {
                                                        e.printStackTrace()
                                                    }
                                                    icon
                                                } ?: marker
                                        }
                                    }
                            }
                            // With colors red, red, blue in iteration order, both red markers
                            // reuse the first icon and only blue triggers a lookup.
                            busMarker[key]?.setIcon(marker)
                        }
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the completion handle; loadBusMarkers receives both the activity and the launched
     * coroutine scope.
     */
    internal fun busMarker(data: List<BusPtis>?): DisposableHandle =
        lifecycleScope.launch { loadBusMarkers(data, this@NearbyBusLocationActivity, this) }
            .invokeOnCompletion { throwable ->
                when {
                    // Any throwable shows the failure snackbar, which includes the
                    // CancellationException a cancelled load completes with.
                    throwable != null -> {
                        try {
                            snackBarNegative(
                                layoutInflater,
                                binding.root,
                                resources.getString(R.string.failed_view_bus)
                            )
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                        }
                    }
                }
                // Every completed marker load while the screen is resumed schedules the next fetch
                // with a delay, which keeps the refresh cycle going until getData is cancelled.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    getData(true)
                }
            }

    internal fun onMarkerMove(marker: Marker, data: BusPtis) {
        try {
            // Marker and tag updates are posted to the main looper, so this may be called from any
            // thread.
            Handler(Looper.getMainLooper()).post {
                // Only the timestamp of the info window model changes; a tag of any other type
                // becomes null through the safe cast.
                marker.tag = (marker.tag as? TrackingInfoWindowModel)?.copy(
                    dateTime = data.dtServer
                )

                // Without both coordinates the marker stays in place, but its timestamp still
                // updates.
                if (data.lat != null && data.lng != null) {
                    googleMap?.animateMarker(
                        position = LatLng(data.lat!!, data.lng!!),
                        marker = marker,
                        rotate = data.angle
                    )
                }
                // Showing an open info window again redraws it with the updated timestamp.
                if (marker.isInfoWindowShown) {
                    marker.showInfoWindow()
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun myMarker(latLng: LatLng) {
        try {
            runBlocking {
                try {
                    // If myLocationBitmap yields null, no marker is added and myMarker keeps its
                    // previous value, but the camera still moves below.
                    async { myLocationBitmap() }.await()?.let { bitmap ->
                        myMarker = googleMap?.run {
                            val myMarkerOptions = MarkerOptions().apply {
                                position(latLng)
                                icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                            }
                            addMarker(myMarkerOptions)?.apply {
                                // The tag carries only a display name; onMarkerMove copies such
                                // tags to set a timestamp.
                                tag = TrackingInfoWindowModel(
                                    name = resources.getString(R.string.lokasimu_sekarang)
                                )
                            }
                        }
                    }
                    googleMap?.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                latLng.latitude,
                                latLng.longitude
                            ), 14f
                        )
                    )
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun requestPermission(): Job =
        lifecycleScope.launch(Dispatchers.Main) {
            // A null permission result does nothing; each non-null result goes through
            // handleResultPermissions on the main thread.
            permissionLocation()?.handleResultPermissions()
        }

    private fun PermissionResult.handleResultPermissions() {
        when (this) {
            is PermissionResult.PermissionGranted -> {
                onGps()
            }
            is PermissionResult.PermissionDenied -> {
                binding.location.setText(R.string.not_found)
                binding.imageEmpty.visibility = View.VISIBLE
                binding.message.setText(R.string.msg_pastikan_gps_aktif)
                settingDialog(resources.getString(R.string.permission_location_denied))
            }
            is PermissionResult.ShowRational -> {
                // A rationale result asks again by launching a new permission request.
                requestPermission()
            }
            is PermissionResult.PermissionDeniedPermanently -> {
                // A permanent denial gets the same empty state and settings dialog as a plain
                // denial.
                binding.location.setText(R.string.not_found)
                binding.imageEmpty.visibility = View.VISIBLE
                binding.message.setText(R.string.msg_pastikan_gps_aktif)
                settingDialog(resources.getString(R.string.permission_location_denied))
            }
        }
    }

    private fun onGps() {
        gpsUtils.turnOnGps(object : OnGpsListener {
            override fun onGpsListener(event: GpsEvent) {
                // Unavailable and Disable show the empty state, but location observing below still
                // starts for every event.
                if (event == GpsEvent.Unavailable || event == GpsEvent.Disable) {
                    binding.location.setText(R.string.not_found)
                    binding.imageEmpty.visibility = View.VISIBLE
                    binding.message.setText(R.string.msg_pastikan_gps_aktif)
                }

                // gpsLocationHandler receives location updates, tied to this activity's lifecycle.
                locationViewModel.locationData().observe(
                    this@NearbyBusLocationActivity,
                    Observer(gpsLocationHandler(this@NearbyBusLocationActivity))
                )

                if (event == GpsEvent.Unavailable) {
                    try {
                        // Only an unavailable GPS opens the system location settings; failure to
                        // launch that screen is just logged.
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }
}
