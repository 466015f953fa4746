/*
 * Shows one bus route on a Google map with its stops and live buses, and lists the buses and stops
 * in a bottom sheet. The Route comes from the launching bundle. initViews sets up the sheet and
 * starts the map, and subscribeToObservables turns the view model's stop and bus resources into
 * list items and markers. After a successful bus load, busMarker opens a Socket.IO connection
 * whose events add, move or remove single bus markers. busMarker and busStopMarker are the shared
 * marker registries, and onPause/onResume gate live updates through isLoadBus and by disconnecting
 * or refetching.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.byRoute

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.zxing.WriterException
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.remote.api.Config
import com.lorratia.sianteng.data.remote.dto.BusGps
import com.lorratia.sianteng.data.remote.request.BusGpsRequest
import com.lorratia.sianteng.databinding.ActivityRouteInfoMapBinding
import com.lorratia.sianteng.domain.model.BusStop
import com.lorratia.sianteng.domain.model.Route
import com.lorratia.sianteng.extension.addPolyline
import com.lorratia.sianteng.extension.animateMarker
import com.lorratia.sianteng.extension.connectionPingColor
import com.lorratia.sianteng.extension.getBundle
import com.lorratia.sianteng.extension.getHost
import com.lorratia.sianteng.extension.getPolylineBackgroundColor
import com.lorratia.sianteng.extension.getPolylineForegroundColor
import com.lorratia.sianteng.extension.heightPixels
import com.lorratia.sianteng.extension.isAtLeastSdkVersion
import com.lorratia.sianteng.extension.polylineBackgroundSize
import com.lorratia.sianteng.extension.polylineForegroundSize
import com.lorratia.sianteng.extension.slideHorizontalTransitionMaxSdk33
import com.lorratia.sianteng.extension.slideHorizontalTransitionMinSdk34
import com.lorratia.sianteng.extension.toMarkerBus
import com.lorratia.sianteng.presentation.base.BaseActivity
import com.lorratia.sianteng.presentation.common.dialog.settingDialog
import com.lorratia.sianteng.presentation.common.internetConnectionStatus
import com.lorratia.sianteng.presentation.common.snackBarNegative
import com.lorratia.sianteng.presentation.common.snackBarWarning
import com.lorratia.sianteng.presentation.features.trackingBus.TrackingBusViewModel
import com.lorratia.sianteng.presentation.features.trackingBus.component.BusColorModel
import com.lorratia.sianteng.presentation.features.trackingBus.component.bus.BusAdapter
import com.lorratia.sianteng.presentation.features.trackingBus.component.bus.IBusAdapter
import com.lorratia.sianteng.presentation.features.trackingBus.component.stop.BusStopAdapter
import com.lorratia.sianteng.presentation.features.trackingBus.component.stop.IBusStopAdapter
import com.lorratia.sianteng.util.Resource
import com.lorratia.sianteng.util.gps.GpsEvent
import com.lorratia.sianteng.util.gps.GpsUtils
import com.lorratia.sianteng.util.gps.LocationViewModel
import com.lorratia.sianteng.util.gps.OnGpsListener
import com.lorratia.sianteng.util.observer.FlowObserver
import com.lorratia.sianteng.util.permission.PermissionResult
import com.lorratia.sianteng.util.permission.permissionLocation
import com.lorratia.sianteng.util.view.infoWindow.TrackingInfoWindow
import com.lorratia.sianteng.util.view.infoWindow.TrackingInfoWindowModel
import com.lorratia.sianteng.util.view.infoWindow.toBusInfoWindow
import dagger.hilt.android.AndroidEntryPoint
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import io.socket.engineio.client.EngineIOException
import java.net.URISyntaxException
import java.security.NoSuchAlgorithmException
import javax.inject.Inject
import javax.inject.Named
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Implements both adapter listener interfaces, so a tap on a row in either list focuses the
 * matching marker on the map.
 */
@AndroidEntryPoint
class RouteInfoMapActivity :
    Hilt_RouteInfoMapActivity<ActivityRouteInfoMapBinding>(ActivityRouteInfoMapBinding::inflate),
    IBusAdapter,
    IBusStopAdapter {

    /**
     * Set only from the launch bundle; initViews finishes the activity before any other setup when
     * no Route arrives, so later code reads it freely.
     */
    lateinit var route : Route

    /**
     * Null until a map is assigned, and every map call here goes through ?., so marker and camera
     * work attempted before then is skipped.
     */
    var googleMap: GoogleMap? = null
    var busStopIcon : BitmapDescriptor? = null
    var myMarker: Marker? = null
    /**
     * IMEI of a bus whose info window should reopen when busMarker(list) rebuilds markers; it is
     * cleared on the first match, so it applies once.
     */
    var infoWindowBusId : String? = null

    private val viewModel by viewModels<TrackingBusViewModel>()
    private val locationViewModel : LocationViewModel by viewModels()

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    private val busStopAdapter = BusStopAdapter()
    val busStops = ArrayList<BusStop>()

    /**
     * Filled in initViews from dimension resources; the expanded value depends on screen height,
     * so it must be computed at runtime.
     */
    private var paddingBottomCollapsed = 0
    var paddingBottomExpanded = 0
    var paddingMap = 0

    private val polyline = ArrayList<Polyline>()

    /**
     * Stop markers keyed by stop id, for lookups from onClickBusStop; values may be null when
     * addMarker returned null.
     */
    val busStopMarker = HashMap<String, Marker?>()
    /**
     * Bus markers keyed by BusColorModel; lookups here match only its key field against a bus
     * IMEI, so at most one entry per IMEI is expected.
     */
    val busMarker = HashMap<BusColorModel?, Marker?>()

    /**
     * Icons are built once, on the first busMarker(list) call, and then reused; zoom 14 and above
     * uses busIconZoom, below it busIconNotZoom.
     */
    private var busIconZoom : BitmapDescriptor? = null
    private var busIconNotZoom : BitmapDescriptor? = null

    private var socket: Socket? = null
    /**
     * False between onPause and onResume, so bus results arriving while paused draw no markers and
     * open no socket.
     */
    private var isLoadBus = true
    /**
     * Last zoom flag applied by markerZoom; it starts false, so a first call with false changes
     * nothing.
     */
    private var changeZoom = false

    /**
     * One-shot flag: setBottomSheetExpanded clears it on the first stop result, so the automatic
     * re-expand can happen at most once.
     */
    internal var isBottomSheetExpanded = true
    /**
     * Stays -1 until the first connectionPing value arrives; passed to internetConnectionStatus
     * when the connection icon is tapped.
     */
    private var ping = -1L

    @Inject @Named("dialogLoading") lateinit var loading: AlertDialog
    @Inject lateinit var busAdapter: BusAdapter
    @Inject lateinit var gpsUtils: GpsUtils
    @Inject lateinit var trackingInfoWindow: TrackingInfoWindow

    /**
     * Reads the Route, fills the header texts, sizes the bottom sheet and links its states to map
     * padding, then starts the map; the early return leaves the map and adapters unset when no
     * Route is found.
     */
    @Throws(Settings.SettingNotFoundException::class, WriterException::class, NoSuchAlgorithmException::class)
    override fun initViews(savedInstanceState: Bundle?) {
        slideHorizontalTransitionMinSdk34()
        super.initViews(savedInstanceState)

        // API 33 and up use the typed getParcelable; older versions use the untyped call with a
        // safe cast, so a value of the wrong type yields null and route stays unset.
        val data = getBundle()
        if (data != null) {
            val responseData = if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
                data.getParcelable("responseData", Route::class.java)
            } else {
                data.getParcelable("responseData") as? Route
            }
            if (responseData != null) route = responseData
        }

        if (!::route.isInitialized) {
            finish()
            return
        }

        paddingMap = resources.getDimensionPixelSize(R.dimen.x10dp)
        paddingBottomCollapsed = resources.getDimensionPixelSize(R.dimen.x150dp)
        // Bottom padding when the sheet is expanded is half the screen minus 50dp; for example, a
        // 2000 px screen with 150 px for x50dp gives 850 px.
        paddingBottomExpanded = (heightPixels().div(2)) - resources.getDimensionPixelSize(R.dimen.x50dp)

        binding.apply {
            ops.text = "${route.ops} ${resources.getString(R.string.wib)}"
            routeText.text = "${resources.getString(R.string.koridor)} ${route.corridor}"
            total.text = "${route.totalBus} ${resources.getString(R.string.bus)} • ${route.totalStop} ${resources.getString(R.string.halte)}"
            departureText.text = route.origin
            destinationText.text = route.toward

            // The sheet is capped at 70% of screen height; 2000 px gives 1400 px after rounding.
            val maxHeightFactor = 0.7
            bottomSheet.layoutParams.height =
                (heightPixels() * maxHeightFactor).roundToInt()

            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                // Expanded and collapsed each set their own bottom padding so map content stays
                // above the sheet; a hidden sheet is forced back to collapsed, so the user cannot
                // swipe it away.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    try {
                        when(newState){
                            BottomSheetBehavior.STATE_EXPANDED -> {
                                googleMap?.setPadding(paddingMap, paddingMap, paddingMap, paddingBottomExpanded) ?: return
                            }
                            BottomSheetBehavior.STATE_COLLAPSED -> {
                                googleMap?.setPadding(paddingMap, paddingMap, paddingMap, paddingBottomCollapsed)
                            }
                            BottomSheetBehavior.STATE_HIDDEN -> {
                                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
            // This runs before a map exists, so the callback's setPadding is skipped through the
            // null googleMap.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

            // Both adapters report clicks to this activity through onClickBus and onClickBusStop.
            rvBus.adapter = busAdapter.apply { listener = this@RouteInfoMapActivity }
            rvBusStop.adapter = busStopAdapter.apply { listener = this@RouteInfoMapActivity }
        }

        // Called last because map code such as polyline reads bottomSheetBehavior, which must be
        // assigned by this point.
        initMap()
    }

    /**
     * The cast throws when the fragment is absent, and the catch turns that into the maps error
     * snackbar. repeatOnLifecycle(CREATED) runs initMapBlock each time the lifecycle reaches
     * CREATED and cancels it on destroy.
     */
    private fun initMap() {
        try {
            val mapFragment = supportFragmentManager.findFragmentById(R.id.viewMap) as SupportMapFragment

            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    initMapBlock(this, mapFragment)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()

            snackBarNegative(
                layoutInflater = layoutInflater,
                view = binding.root,
                message = resources.getString(R.string.error_message_maps)
            )
        }
    }

    /**
     * Declared inside the activity so it can reach busAdapter. Only markers whose tag is a
     * TrackingInfoWindowModel of type "bus" change the list selection, matched by imei, and only
     * while the adapter holds items.
     */
    fun Marker.updateSelectedBus(select : Boolean) {
        try {
            val infoWindow = tag as? TrackingInfoWindowModel ?: return
            if (infoWindow.type == "bus" && busAdapter.items.isNotEmpty()) {
                busAdapter.updateSelected(infoWindow.imei, select)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * API 33 and up register with OnBackInvokedDispatcher, older versions use
     * OnBackPressedCallback; both paths and the nav icon end in onBackPressedHandle.
     */
    override fun initListener() {
        if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                onBackPressedHandle()
            }
        } else {
            onBackPressedDispatcher.addCallback(this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        onBackPressedHandle()
                    }
                }
            )
        }

        binding.apply {
            imageNav.setOnClickListener {
                onBackPressedHandle()
            }
            myLocation.setOnClickListener {
                try {
                    // Does nothing until myMarker() has created the location marker.
                    val position = myMarker?.position ?: return@setOnClickListener
                    googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 14f))
                    myMarker?.showInfoWindow()
                } catch (e: Exception) { e.printStackTrace() }
            }
            imageConnection.setOnClickListener {
                internetConnectionStatus(layoutInflater, binding.root, ping)
            }
            // Ignored while either request is loading, so a swap cannot start over a fetch still
            // in flight.
            swap.setOnClickListener {
                if (
                    viewModel.busStopByRoute.value is Resource.Loading ||
                    viewModel.findBusByRoute.value is Resource.Loading
                ) return@setOnClickListener
                lifecycleScope.launch {
                    swapRoute(it, binding)
                }
            }
            retryButton.setOnClickListener {
                reloadApi()
            }
        }
    }

    /**
     * Sets RESULT_OK before finishing so the caller receives it, then runs the exit slide
     * transition.
     */
    private fun onBackPressedHandle() {
        setResult(Activity.RESULT_OK)
        finish()
        slideHorizontalTransitionMaxSdk33(true)
    }

    /**
     * Collects three flows: stops drive the stop list and markers, buses drive the bus list,
     * markers and socket, and ping tints the connection icon.
     */
    override fun subscribeToObservables() {
        binding.apply {
            FlowObserver(this@RouteInfoMapActivity, viewModel.busStopByRoute) { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        // Retry is hidden only if the bus request has not failed, so one failed
                        // request keeps the button visible while the other reloads.
                        if (viewModel.findBusByRoute.value !is Resource.Error) {
                            retryButton.isVisible = false
                        }

                        busStopAdapter.clearAdapter()
                        shimmerStops.startShimmer()
                        shimmerStops.isVisible = true
                    }
                    is Resource.Success -> {
                        val data = resource.data

                        shimmerStops.stopShimmer()
                        shimmerStops.isVisible = false

                        // The stop list, the stop markers and the one-time sheet expansion are all
                        // fed from the same list.
                        busStopAdapter.addAllCheckData(data)
                        busStopMarker(data)
                        setBottomSheetExpanded(data.isNotEmpty())
                    }
                    is Resource.Error -> {

                        shimmerStops.stopShimmer()
                        shimmerStops.isVisible = false
                        retryButton.isVisible = true

                        snackBarNegative(
                            layoutInflater = layoutInflater,
                            view = binding.root,
                            message = resource.message
                        )
                    }
                }
            }

            FlowObserver(this@RouteInfoMapActivity, viewModel.findBusByRoute) { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        // A new bus load stops live updates; busMarker(list) reconnects through
                        // initSocket once the markers are rebuilt.
                        socket?.disconnect()
                        if (viewModel.busStopByRoute.value !is Resource.Error) {
                            retryButton.isVisible = false
                        }

                        busAdapter.clearAdapter()
                        shimmerBus.startShimmer()
                        shimmerBus.isVisible = true
                    }
                    is Resource.Success -> {
                        // No shimmer handling here; busMarker(list) stops the shimmer through
                        // busIsNotLoading on both its empty and completion paths.
                        busMarker(resource.data)
                    }
                    is Resource.Error -> {

                        shimmerBus.stopShimmer()
                        shimmerBus.isVisible = false
                        retryButton.isVisible = true

                        snackBarNegative(
                            layoutInflater = layoutInflater,
                            view = binding.root,
                            message = resource.message
                        )
                    }
                }
            }

            FlowObserver(this@RouteInfoMapActivity, viewModel.connectionPing) { result ->
                ping = result

                // The icon tint is derived from the latest ping value and stored ping is reused by
                // the tap handler.
                val color = connectionPingColor(result)
                imageConnection.setColorFilter(color)
            }
        }
    }

    /**
     * Finds the marker by matching BusColorModel.key to the tapped IMEI; with no match both
     * lookups give null and nothing moves.
     */
    override fun onClickBus(data: BusGps) {
        try {
            val scope = busMarker.keys.find { it?.key == data.imei }
            val marker = busMarker[scope]

            marker?.position?.let { position ->
                googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 14.25f))
            }

            marker?.showInfoWindow()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClickBusStop(data: BusStop) {
        try {
            // Stop markers are keyed by stop id, so a stop missing from busStopMarker is ignored.
            val marker = busStopMarker[data.id]
            marker?.position?.let { position ->
                googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 14f))
            }

            marker?.showInfoWindow()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Buses are refetched only when markers already exist and no fetch is in flight, so the first
     * load is left to other callers and a resume refreshes stale positions.
     */
    override fun onResume() {
        super.onResume()
        isLoadBus = true

        if (
            viewModel.findBusByRoute.value !is Resource.Loading &&
            busMarker.isNotEmpty()
        ) getBus()

        try {
            // The ping target host is parsed from the GPS API address; a malformed address or a
            // native library failure is printed and skipped.
            viewModel.connectionPing(Config.gpsApi().getHost())
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        } catch (e: UnsatisfiedLinkError) {
            e.printStackTrace()
        }
    }

    /**
     * Stops the socket and the ping while the activity is not visible; onResume restarts both
     * through getBus and connectionPing.
     */
    override fun onPause() {
        super.onPause()
        isLoadBus = false
        socket?.disconnect()
        viewModel.connectionPingStop()
    }

    override fun onDestroy() {
        // Removes every socket listener before destruction so no event reaches a destroyed
        // activity.
        socket?.off()
        super.onDestroy()
    }

    fun getBus() {
        viewModel.findBusByRoute(
            data = BusGpsRequest(route = route.corridor)
        )
    }

    fun getBusStops() {
        viewModel.busStopByRoute(
            corridor = route.corridor,
            origin = route.origin,
            toward = route.toward
        )
    }

    /**
     * Refetches only the requests not already in Success, so Retry leaves successful data
     * untouched.
     */
    fun reloadApi() {

        if (viewModel.findBusByRoute.value !is Resource.Success) getBus()

        if (viewModel.busStopByRoute.value !is Resource.Success) getBusStops()
    }

    /**
     * Re-expands only when stops were found, the one-shot flag is still set and the sheet is
     * collapsed; the 100 ms delay on Main defers the state change past the current layout work.
     */
    private fun setBottomSheetExpanded(isNotEmpty: Boolean) {
        if (isNotEmpty) {
            if (
                isBottomSheetExpanded &&
                bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED
            ) {
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(100)
                    try {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Cleared whatever the outcome, so later stop loads never re-expand the sheet.
        isBottomSheetExpanded = false
    }

    //Polyline
    fun polyline(decodePoints: String) {
        // Removes earlier route lines first, so repeated calls never stack polylines; an empty
        // encoded string shows a warning and draws nothing.
        try {
            if (polyline.isNotEmpty()) {
                for (i in polyline) i.remove()
                polyline.clear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (decodePoints.isEmpty()) {
            snackBarWarning(
                layoutInflater = layoutInflater,
                view = binding.root,
                message = resources.getString(R.string.route_not_found)
            )
            return
        }

        // Decodes the points, draws a solid background line and a patterned foreground line, and
        // keeps both in polyline for the next clear.
        lifecycleScope.launch {
            try {
                val latLngs = async {
                    asyDecode(decodePoints)
                }.await()

                val background = addPolyline(
                    map = googleMap,
                    color = getPolylineBackgroundColor(),
                    latLng = latLngs,
                    width = polylineBackgroundSize()
                )

                // Camera bounds come only from the background line's points, so when that line is
                // not added the camera is not moved.
                val mapLatLings = if (background != null) {
                    polyline.add(background)
                    background.points
                } else null

                addPolyline(
                    map = googleMap,
                    color = getPolylineForegroundColor(),
                    latLng = latLngs,
                    width = polylineForegroundSize(),
                    isPattern = true
                )?.let { polyline.add(it) }

                // While collapsed, the expanded bottom padding is applied before fitting bounds,
                // so the route is framed above where the open sheet will sit.
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    googleMap?.setPadding(paddingMap, paddingMap, paddingMap, paddingBottomExpanded)
                }

                if (mapLatLings != null) {
                    try {
                        val bounds = LatLngBounds.Builder()
                        for (i in mapLatLings) bounds.include(i)

                        launch(Dispatchers.Main) {
                            moveCameraToBounds(context = this@RouteInfoMapActivity, bounds = bounds)
                        }
                    } catch (e: ClassCastException) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()

                snackBarNegative(
                    layoutInflater = layoutInflater,
                    view = binding.root,
                    message = resources.getString(R.string.failed_view_route)
                )
            }
        }.invokeOnCompletion { error ->
            if (error != null) {
                try {
                    snackBarNegative(
                        layoutInflater = layoutInflater,
                        view = binding.root,
                        message = resources.getString(R.string.failed_view_route)
                    )
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun busStopMarker(data: List<BusStop>) {
        // An empty stop list shows a warning and draws no markers.
        if (data.isEmpty()) {
            snackBarWarning(
                layoutInflater = layoutInflater,
                view = binding.root,
                message = resources.getString(R.string.halte_not_found)
            )
            return
        }

        // Marker placement runs in a lifecycle coroutine; any failure or cancellation reaches the
        // completion handler, which shows the stop error message.
        lifecycleScope.launch {
            addBusStopMarkers(
                stops = data,
                activity = this@RouteInfoMapActivity
            )
        }.invokeOnCompletion { error ->
            if (error != null) {
                try {
                    snackBarNegative(
                        layoutInflater = layoutInflater,
                        view = binding.root,
                        message = resources.getString(R.string.failed_view_halte)
                    )
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun busMarker(data: ArrayList<BusGps>) {
        // Skipped while paused, so neither the markers nor the socket are refreshed until onResume
        // triggers a new fetch.
        if (!isLoadBus) return

        // Only buses heading the route's direction are kept; for example, 5 buses with 3 matching
        // toward give 3 markers and 3 list rows.
        val bus = ArrayList(data.filter { it.toward == route.toward })

        // With no matching bus, the list is emptied and the shimmer stopped before the warning,
        // and no socket is opened.
        if (bus.isEmpty()) {
            busIsNotLoading(bus)
            snackBarWarning(
                layoutInflater = layoutInflater,
                view = binding.root,
                message = resources.getString(R.string.bus_not_found)
            )
            return
        }

        lifecycleScope.launch {
            try {
                val activity = this@RouteInfoMapActivity
                // All old bus markers are removed before adding new ones, so a reload never
                // duplicates a bus.
                if (busMarker.isNotEmpty()) {
                    for (i in busMarker.values) i?.remove()
                    busMarker.clear()
                }

                if (busIconZoom == null) {
                    val bitmap = async { activity.asyBitmapZoom() }.await()
                    if (bitmap != null) busIconZoom = BitmapDescriptorFactory.fromBitmap(bitmap)
                }
                if (busIconNotZoom == null) {
                    val bitmap = async { activity.asyBitmapNotZoom() }.await()
                    if (bitmap != null) busIconNotZoom = BitmapDescriptorFactory.fromBitmap(bitmap)
                }

                // With no map, zoom falls back to 0, which selects the non-zoom icon.
                val zoom = googleMap?.cameraPosition?.zoom ?: 0f

                val icon = if (zoom >= 14f) busIconZoom else busIconNotZoom
                // If neither icon could be built, no markers are drawn, but the socket is still
                // started below.
                if (icon != null) {
                    for (i in bus) {
                        try {
                            // Only key is matched in later lookups; the other fields ride along in
                            // the map key.
                            val key = BusColorModel(i.imei, route.color, i.plateNumber, i.name)

                            val marker = googleMap?.addMarker(i.toMarkerBus(icon))
                            marker?.let {
                                it.tag = i.toBusInfoWindow(route.color)

                                if (activity.infoWindowBusId == i.imei) {
                                    activity.infoWindowBusId = null

                                    it.showInfoWindow()

                                    // Marking the bus selected here takes effect because
                                    // busIsNotLoading hands this same list to the adapter only
                                    // after the coroutine completes.
                                    i.selected = true
                                }
                            }
                            busMarker[key] = marker
                        } catch (e: ClassCastException) {
                            e.printStackTrace()
                        }
                    }
                }

                // Live updates start only after the initial marker set exists, so socket events
                // can find markers by IMEI.
                initSocket()
            } catch (e: Exception) {
                e.printStackTrace()

                snackBarNegative(
                    layoutInflater = layoutInflater,
                    view = binding.root,
                    message = resources.getString(R.string.failed_view_bus)
                )
            }
        }.invokeOnCompletion { error ->
            if (error != null) {
                try {
                    snackBarNegative(
                        layoutInflater = layoutInflater,
                        view = binding.root,
                        message = resources.getString(R.string.failed_view_bus)
                    )
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
            // Runs on success, failure and cancellation alike, so the shimmer always stops and the
            // adapter always receives the filtered list.
            busIsNotLoading(bus)
        }
    }

    private fun busIsNotLoading(data: ArrayList<BusGps>) {
        try {
            binding.apply {
                shimmerBus.stopShimmer()
                shimmerBus.isVisible = false
                busAdapter.addAll(data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds one bus reported by the socket that has no marker yet. If no icon is cached, neither
     * marker nor row is added, and a later event for that bus tries again because its marker is
     * still missing.
     */
    private fun busMarker(data: BusGps) {
        try {
            runBlocking {
                try {
                    val zoom = googleMap?.cameraPosition?.zoom ?: 0f

                    val icon = if (zoom >= 14f) busIconZoom else busIconNotZoom
                    if (icon != null) {
                        val key = BusColorModel(data.imei, route.color, data.plateNumber, data.name)

                        val marker = googleMap?.addMarker(data.toMarkerBus(icon))
                        marker?.let { this@RouteInfoMapActivity.run { it.tag = data.toBusInfoWindow(route.color) } }
                        busMarker[key] = marker

                        busAdapter.addItem(data)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows stop markers and switches bus icons only when the zoom flag changes. changeZoom is
     * recorded even when the loading check skips the update, and a missing cached icon leaves bus
     * icons as they are.
     */
    fun markerZoom(zoom : Boolean) {
        try {
            if (changeZoom != zoom) {
                changeZoom = zoom

                if (
                    viewModel.busStopByRoute.value !is Resource.Loading &&
                    viewModel.findBusByRoute.value !is Resource.Loading
                ) {
                    runBlocking {
                        try {
                            for (i in busStopMarker.values) i?.isVisible = zoom

                            if (zoom) {
                                val icon = busIconZoom ?: return@runBlocking
                                for (i in busMarker.values) i?.setIcon(icon)
                            } else {
                                val icon = busIconNotZoom ?: return@runBlocking
                                for (i in busMarker.values) i?.setIcon(icon)
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //Listener
    private fun initSocket() {
        // Drops listeners and any open connection of the previous socket before building a new
        // one, so only one socket delivers events to onMarkerChange.
        try {
            socket?.off()
            if (socket?.connected() == true) {
                socket?.disconnect()
            }

            if (socket?.isActive == true) {
                socket?.off()
                socket?.close()
            }

            socket = IO.socket(Config.socketApi())
            // An EngineIOException on connect starts retrySocket; if reading the error throws,
            // getBus reloads buses, and its success path calls initSocket again.
            socket?.on(Config.EMIT_LISTENER, onMarkerChange)?.on(Socket.EVENT_CONNECT_ERROR) {
                try {
                    val error = it?.get(0)
                    if (error is EngineIOException) lifecycleScope.launch { retrySocket(this@RouteInfoMapActivity) }
                } catch (e: Exception) {
                    e.printStackTrace()

                    getBus()
                }
            }
            socket?.connect()
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        } catch (e: UnsatisfiedLinkError) {
            e.printStackTrace()
        }
    }

    /**
     * Socket callbacks arrive off the UI thread, so all work hops to it. Each argument is parsed
     * to BusGps; other corridors are ignored. A bus heading this way with no marker is added, one
     * with a marker is moved, and a known bus that changed direction is removed from the map, the
     * list and busMarker.
     */
    private val onMarkerChange = Emitter.Listener { args ->
        runOnUiThread {
        try {
            for (i in args) {
                val data = Gson().fromJson(i.toString(), BusGps::class.java)

                if (data.corridor == route.corridor) {
                    val key = busMarker.keys.find { it?.key == data.imei }
                    val marker = if (key != null) busMarker[key] else null

                    if (data.toward == route.toward) {
                        if (marker == null) {
                            busMarker(data)
                        } else {

                            onMarkerMove(
                                marker = marker,
                                data = data
                            )
                        }

                    } else if (marker != null) {
                        marker.remove()
                        busAdapter.removeByImei(data.imei)
                        busMarker.remove(key)
                    }
                }
            }
        } catch (e: Exception) { e.printStackTrace() }
        }
    }

    /**
     * Already called on the UI thread, and posting to the main looper again defers the work until
     * after the current message. The tag's time is refreshed, the marker animates only when both
     * coordinates are present, and an open info window is reshown to display the new values.
     */
    private fun onMarkerMove(marker: Marker, data: BusGps) {
        try {
            // Marker and map calls are posted to the main looper.
            runOnUiThread {
                Handler(Looper.getMainLooper()).post {
                    val info = marker.tag as? TrackingInfoWindowModel
                    // A tag that is not a TrackingInfoWindowModel becomes null here.
                    marker.tag = info?.copy(dateTime = data.dtServer)


                    val lat = data.lat
                    val lng = data.lng
                    if (lat != null && lng != null) {
                        googleMap?.let { gm ->
                            gm.animateMarker(LatLng(lat, lng), false, marker, data.angle)
                        }
                    }

                    if (marker.isInfoWindowShown) marker.showInfoWindow()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //MyLocation
    fun myMarker(latLng: LatLng) {
        // Builds the location marker from asyBitmap's result; a null bitmap leaves myMarker
        // unchanged. The tag supplies the label that the info window shows.
        try {
            runBlocking {
                try {
                    val activity = this@RouteInfoMapActivity

                    val bitmap = async { asyBitmap(activity) }.await()
                    if (bitmap != null) {

                        myMarker = googleMap?.addMarker(
                            MarkerOptions().apply {
                                position(latLng)
                                icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                            }
                        )

                        myMarker?.let {
                            it.tag = TrackingInfoWindowModel(
                                name = activity.resources.getString(R.string.lokasimu_sekarang)
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //Permission Location
    fun requestPermission() = lifecycleScope.launch(Dispatchers.Main) {
        // A null permission result is ignored; each non-null result is routed to
        // handleResultPermissions.
        val result = permissionLocation()

        result?.let { handleResultPermissions(it) }
    }

    /**
     * Granted turns on GPS; both denial cases open the settings dialog; ShowRational asks again by
     * calling requestPermission.
     */
    private fun handleResultPermissions(permissionResult: PermissionResult) {
        when (permissionResult) {
            is PermissionResult.PermissionGranted -> onGps()
            is PermissionResult.PermissionDenied -> {
                settingDialog(
                    resources.getString(R.string.permission_location_denied)
                )
            }
            is PermissionResult.ShowRational -> requestPermission()
            is PermissionResult.PermissionDeniedPermanently -> {
                settingDialog(
                    resources.getString(R.string.permission_location_denied)
                )
            }
        }
    }

    /**
     * Every GPS event registers a location observer tied to this activity; an Unavailable event
     * also opens the system location settings, and a failure to start that screen is printed.
     */
    private fun onGps() {
        gpsUtils.turnOnGps(object : OnGpsListener {
            override fun onGpsListener(event: GpsEvent) {
                locationViewModel.locationData().observe(
                    this@RouteInfoMapActivity,
                    locationObserver(
                        this@RouteInfoMapActivity
                    )
                )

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
