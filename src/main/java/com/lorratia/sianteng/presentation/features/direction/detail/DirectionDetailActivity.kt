/*
 * Shows one recommended transit route in detail: it reads the route, departure and destination
 * from the launch bundle, fills the bottom-sheet texts and three lists, then draws walking legs,
 * the route line, stop markers and live bus markers on a Google map. initViews runs first and
 * closes the screen when any of the three inputs is missing; initMap then waits for the map inside
 * a lifecycle-bound coroutine and draws once it is ready. While resumed, getData and the
 * completion handler of busMarker call each other to form a delayed refresh loop, which onPause
 * breaks by cancelling the job and the ping. Marker tags hold TrackingInfoWindowModel values that
 * the info window adapter, bus selection and marker animation all read or update.
 */
package com.lorratia.sianteng.presentation.features.direction.detail

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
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
import com.google.maps.android.ktx.awaitMap
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.db.entity.AddressPlaceEntity
import com.lorratia.sianteng.data.db.entity.BusStopEntity
import com.lorratia.sianteng.data.preference.UserStore
import com.lorratia.sianteng.data.remote.api.Config
import com.lorratia.sianteng.data.remote.dto.BusGps
import com.lorratia.sianteng.data.remote.dto.BusPtis
import com.lorratia.sianteng.data.remote.dto.RecommendRouteDto
import com.lorratia.sianteng.data.remote.dto.RecommendRoutePath
import com.lorratia.sianteng.databinding.ActivityDirectionDetailBinding
import com.lorratia.sianteng.extension.addPolyline
import com.lorratia.sianteng.extension.addPolylineDot
import com.lorratia.sianteng.extension.animateMarker
import com.lorratia.sianteng.extension.connectionPingColor
import com.lorratia.sianteng.extension.directionTimeFormat
import com.lorratia.sianteng.extension.getBundle
import com.lorratia.sianteng.extension.getColorDirection
import com.lorratia.sianteng.extension.getHost
import com.lorratia.sianteng.extension.getPolylineBackgroundColor
import com.lorratia.sianteng.extension.getPolylineForegroundColor
import com.lorratia.sianteng.extension.heightPixels
import com.lorratia.sianteng.extension.isAtLeastSdkVersion
import com.lorratia.sianteng.extension.kmToMeter
import com.lorratia.sianteng.extension.meterToKm
import com.lorratia.sianteng.extension.millisecondToMinute
import com.lorratia.sianteng.extension.polylineBackgroundSize
import com.lorratia.sianteng.extension.polylineForegroundSize
import com.lorratia.sianteng.extension.slideHorizontalTransitionMaxSdk33
import com.lorratia.sianteng.extension.slideHorizontalTransitionMinSdk34
import com.lorratia.sianteng.presentation.common.internetConnectionStatus
import com.lorratia.sianteng.presentation.common.snackBarNegative
import com.lorratia.sianteng.presentation.common.snackBarWarning
import com.lorratia.sianteng.presentation.features.direction.DirectionViewModel
import com.lorratia.sianteng.presentation.features.direction.detail.component.BusStopDirectionAdapter
import com.lorratia.sianteng.presentation.features.direction.detail.component.DirectionDetailHeaderAdapter
import com.lorratia.sianteng.presentation.features.trackingBus.component.BusColorModel
import com.lorratia.sianteng.presentation.features.trackingBus.component.bus.BusAdapter
import com.lorratia.sianteng.presentation.features.trackingBus.component.bus.IBusAdapter
import com.lorratia.sianteng.util.observer.FlowObserver
import com.lorratia.sianteng.util.view.infoWindow.TrackingInfoWindow
import com.lorratia.sianteng.util.view.infoWindow.TrackingInfoWindowModel
import dagger.hilt.android.AndroidEntryPoint
import java.net.URISyntaxException
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Hilt injects the adapters, the info window and the user store before initViews runs. The
 * activity is also the bus list's click listener through IBusAdapter, so a tap on a list row
 * reaches onClickBus.
 */
@AndroidEntryPoint
class DirectionDetailActivity : Hilt_DirectionDetailActivity<ActivityDirectionDetailBinding>(ActivityDirectionDetailBinding::inflate), IBusAdapter {

    /**
     * Global Variable
     */
    private lateinit var data : RecommendRouteDto
    /**
     * Receives this activity as its listener in initViews; updateSelectedBus checks that its items
     * are not empty before forwarding a marker selection to it.
     */
    @Inject lateinit var busAdapter: BusAdapter
    @Inject lateinit var directionDetailHeaderAdapter: DirectionDetailHeaderAdapter
    @Inject lateinit var busStopDirectionAdapter: BusStopDirectionAdapter
    /**
     * Set as the map's info window adapter in observeMap, so every marker's window is built from
     * that marker's TrackingInfoWindowModel tag.
     */
    @Inject lateinit var trackingInfoWindow: TrackingInfoWindow

    /**
     * Its name flow is collected in subscribeToObservables and fed to userNameObserver.
     */
    @Inject lateinit var userStore: UserStore
    /**
     * The title greets the user by name, e.g. "Hi, B".
     */
    private fun userNameObserver(binding: ActivityDirectionDetailBinding, context: Context?): suspend (String) -> Unit = { data ->
        showTitle(binding, data)
    }

    /**
     * Google Maps
     */
    internal var googleMap: GoogleMap? = null
    /**
     * Taken from the bundle. initViews finishes the activity before any use if it was not set, so
     * later code reads it without checks.
     */
    internal lateinit var departureLocation : AddressPlaceEntity
    /**
     * Stays null until the map is ready and the bitmap loader returns a bitmap; the click handlers
     * use safe calls, so taps before that do nothing.
     */
    internal var departureMarker : Marker? = null
    internal lateinit var destinationLocation : AddressPlaceEntity
    internal var destinationMarker : Marker? = null
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    /**
     * First path of the route's walking start leg, or null when there is none, in which case
     * polyline() draws no dotted start line.
     */
    internal var polylineWalkStart : RecommendRoutePath? = null
    internal var polylineWalkEnd : RecommendRoutePath? = null
    /**
     * Last zoom flag applied by markerZoom. It starts false, so a first call with false does
     * nothing.
     */
    private var changeZoom = false
    /**
     * Pixel paddings set in initViews. The bottom value switches between expanded and collapsed so
     * the map's visible area stays above the sheet.
     */
    internal var paddingMap = 0
    internal var paddingBottomExpanded = 0
    private var paddingBottomCollapsed = 0
    /**
     * First and last entries of data.busStops. Both stay null when that list is null or empty, and
     * the texts then show the not_found string.
     */
    internal var stopStartData : BusStopEntity? = null
    private var stopEndData : BusStopEntity? = null
    internal var shimmerIsLoading = true

    internal val viewModel : DirectionViewModel by viewModels()
    internal val busStops = arrayListOf<BusStopEntity>()
    /**
     * Every line drawn by polyline(), kept so the next call can remove the old lines before
     * drawing again.
     */
    private val polyline = arrayListOf<Polyline>()
    /**
     * Stop markers keyed by stop id. The stop start and stop end handlers look up their marker
     * here, and markerZoom toggles their visibility.
     */
    internal val busStopMarker = hashMapOf<String, Marker?>()
    /**
     * Bus markers keyed by BusColorModel; onClickBus finds the entry whose key equals the bus
     * imei.
     */
    internal val busMarker = hashMapOf<BusColorModel, Marker?>()
    /**
     * Icon caches keyed by colour string, one per zoom state, filled by markerZoom so each colour
     * and zoom pair builds its bitmap only once.
     */
    internal val busIconNotZoom = hashMapOf<String, BitmapDescriptor>()
    internal val busIconZoom = hashMapOf<String, BitmapDescriptor>()
    internal var busStopIcon = hashMapOf<String, BitmapDescriptor?>()
    /**
     * Holds the current fetch. getData cancels it before launching a new one, so at most one fetch
     * coroutine runs at a time.
     */
    private var getDataJob : Job? = null
    internal var reloadTime = 10_000L
    /**
     * Starts at -1 until the ping flow emits; passed to internetConnectionStatus when the
     * connection icon is tapped.
     */
    private var ping = -1L

    /**
     * The order matters: the transition is set before super, the bundle is read before the
     * missing-data check, and all views are filled before initMap starts drawing.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        /** Slide Horizontal */
        slideHorizontalTransitionMinSdk34()
        super.initViews(savedInstanceState)

        /**
         * Responses
         */
        getBundle()?.let { bundle ->
            val responseData = if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU))
                // From Tiramisu the typed getParcelable is used; older versions use the untyped
                // call with a safe cast, so a value of the wrong type gives null instead of
                // throwing.
                bundle.getParcelable("responseData", RecommendRouteDto::class.java)
            else
                @Suppress("DEPRECATION") (bundle.getParcelable<Parcelable>("responseData") as? RecommendRouteDto)
            // Assigned only when present, so a missing value leaves the lateinit property
            // uninitialized for the check below to catch.
            if (responseData != null)
                data = responseData

            val departureLocation = if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU))
                bundle.getParcelable("departureLocation", AddressPlaceEntity::class.java)
            else
                @Suppress("DEPRECATION") (bundle.getParcelable<Parcelable>("departureLocation") as? AddressPlaceEntity)
            if (departureLocation != null)
                this.departureLocation = departureLocation

            val destinationLocation = if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU))
                bundle.getParcelable("destinationLocation", AddressPlaceEntity::class.java)
            else
                @Suppress("DEPRECATION") (bundle.getParcelable<Parcelable>("destinationLocation") as? AddressPlaceEntity)
            if (destinationLocation != null)
                this.destinationLocation = destinationLocation
        }

        /**
         * Close Activity If Data Is Empty
         */
        if (!::data.isInitialized || !::departureLocation.isInitialized || !::destinationLocation.isInitialized) {
            // The return matters: the code after it reads data, departureLocation and
            // destinationLocation, which would throw if any were uninitialized.
            finish()
            return
        }

        /**
         * Bottom Sheet Settings
         */
        paddingMap = resources.getDimensionPixelSize(R.dimen.x10dp)
        paddingBottomCollapsed = resources.getDimensionPixelSize(R.dimen.x90dp)
        // Half the screen height minus a fixed margin; with a 2000 px screen and a 150 px margin,
        // the expanded padding is 1000 - 150 = 850 px.
        paddingBottomExpanded = heightPixels() / 2 - resources.getDimensionPixelSize(R.dimen.x50dp)
        // The sheet takes 70% of the screen height, e.g. 2000 px gives 1400 px.
        binding.bottomSheet.layoutParams.height = (heightPixels() * 0.7).roundToInt()
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback(){
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                try {
                    when (newState) {
                        // When googleMap is still null the callback simply returns; observeMap
                        // applies the expanded padding itself once the map arrives.
                        BottomSheetBehavior.STATE_EXPANDED -> googleMap?.setPadding(paddingMap, paddingMap, paddingMap, paddingBottomExpanded) ?: return
                        BottomSheetBehavior.STATE_COLLAPSED -> googleMap?.setPadding(paddingMap, paddingMap, paddingMap, paddingBottomCollapsed)
                        // Hiding is not allowed to stay: the sheet is pushed back to collapsed,
                        // which then runs the collapsed branch and its padding.
                        BottomSheetBehavior.STATE_HIDDEN -> bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                } catch (e: Exception) { e.printStackTrace() }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

        })
        // Starts expanded, which matches the expanded padding that observeMap sets.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        /**
         * Stop Start & Stop End
         */
        if (data.busStops.isNullOrEmpty().not()) {
            // With a single stop, both the start and the end point to the same entity.
            stopStartData = data.busStops?.first()
            stopEndData = data.busStops?.last()
        }
        // Used in the description and the walking start text, with the not_found string when there
        // is no start stop.
        val toward = stopStartData?.toward ?: resources.getString(R.string.not_found)

        /**
         * Polyline Walk Start & Polyline Walk End
         */
        polylineWalkStart = data.polylineWalkStart?.firstOrNull()
        polylineWalkEnd = data.polylineWalkEnd?.firstOrNull()

        /**
         * Description & Distance
         */
        binding.desc.text = String.format(resources.getString(R.string.msg_rekomendasi_rute_detail), stopStartData?.corridor, toward)
        binding.desc.isSelected = true
        binding.distanceTime.text = "${kmToMeter(data.distance)} (${directionTimeFormat(data.time)})"

        /**
         * Stop Start Text & stop End Text
         */
        binding.stopStartText.text = if (stopStartData == null) resources.getString(R.string.not_found) else stopStartData?.name
        binding.stopEndText.text = if (stopEndData == null) resources.getString(R.string.not_found) else stopEndData?.name

        /**
         * Walking Start & Walking End
         */
        binding.walkStart.text = String.format(resources.getString(R.string.walking_start), "${meterToKm(polylineWalkStart?.distance)} (${directionTimeFormat(polylineWalkStart?.time?.millisecondToMinute())})", toward)
        binding.walkEnd.text = String.format(resources.getString(R.string.walking_end), "${meterToKm(polylineWalkEnd?.distance)} (${directionTimeFormat(polylineWalkEnd?.time?.millisecondToMinute())})", destinationLocation.name)

        /**
         * Destination Text
         */
        binding.destinationText.text = destinationLocation.name

        /**
         * Corridor Adapter
         */
        val corridors = arrayListOf<Pair<String, String>>()
        // groupBy keeps the order in which corridors first appear, so the headers follow the
        // route, and each colour comes from the first stop of that corridor; corridors A, A, B, A
        // give two pairs, A and B.
        data.busStops?.groupBy { it.corridor }?.forEach {
            // A null corridor becomes an empty-string key.
            corridors.add(Pair(it.key.orEmpty(), it.value[0].color.getColorDirection()))
        }
        binding.rvHeader.adapter = directionDetailHeaderAdapter.apply {
            addAll(corridors)
        }

        /**
         * More Stops Adapter
         */
        val busStops = arrayListOf<BusStopEntity>()
        // Only the stops between the first and the last are listed: 5 stops give indices 1 to 3,
        // so 3 entries and the text "3", while 1 or 2 stops give 0.
        if (data.busStops.isNullOrEmpty().not() && data.busStops!!.size > 2) {
            data.busStops?.forEachIndexed { index, busStop ->
                if (index != 0 && index != data.busStops?.lastIndex) busStops.add(busStop)
            }
        }
        binding.textMore.text = String.format(resources.getString(R.string.melewati_s_pemberhentian), busStops.size.toString())
        binding.rvStops.adapter = busStopDirectionAdapter.apply {
            addAll(busStops)
        }

        /**
         * Bus Adapter
         */
        binding.rvBus.adapter = busAdapter.apply {
            // Makes taps on bus rows call onClickBus on this activity.
            listener = this@DirectionDetailActivity
        }

        /**
         * Init Google Maps
         */
        initMap()
    }

    /**
     * Fragment Map
     */
    private fun initMap() {
        // If the fragment is missing or of another type, the cast throws and the error snackbar is
        // shown instead of a map.
        try {
            (supportFragmentManager.findFragmentById(R.id.viewMap) as SupportMapFragment).also {
                lifecycleScope.launch {
                    // With CREATED the block keeps running through pause and stop and is cancelled
                    // only on destroy, so the map setup and camera-idle collection are not
                    // restarted when the screen comes back.
                    repeatOnLifecycle(Lifecycle.State.CREATED) {
                        observeMap(it)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            snackBarNegative(layoutInflater, binding.root, resources.getString(R.string.error_message_maps))
        }
    }

    /**
     * Waits for the map, sets it up with the departure and destination markers, draws the route
     * and its stops, then follows camera idle to show or hide the stops and resize the buses.
     */
    private suspend fun observeMap(mapFragment: SupportMapFragment) {
        // Suspends until the map is ready; everything below relies on googleMap being set by this
        // line.
        googleMap = mapFragment.awaitMap()
        try {
            googleMap?.uiSettings?.run {
                isMyLocationButtonEnabled = false
                isMapToolbarEnabled = false
                isCompassEnabled = false
            }
            // Expanded padding, matching the sheet's initial state.
            googleMap?.setPadding(paddingMap, paddingMap, paddingMap, paddingBottomExpanded)
            googleMap?.setInfoWindowAdapter(trackingInfoWindow)
            // Closing a window deselects the bus in the list and clicking a marker selects it, so
            // the list's selection follows the open window.
            googleMap?.setOnInfoWindowCloseListener { marker ->
                marker.updateSelectedBus(false)
            }
            googleMap?.setOnMarkerClickListener { marker ->
                marker.updateSelectedBus(true)
                // False keeps the default: the camera centres on the marker and its window opens.
                false
            }
        } catch (e: Exception) { e.printStackTrace() }

        try {
            // The departure marker is added only if the loader returns a bitmap; otherwise
            // departureMarker stays null.
            MyLocationBitmapLoader(this).load()?.let { bitmap ->
                departureMarker = googleMap?.addMarker(
                    MarkerOptions()
                        .position(LatLng(departureLocation.lat, departureLocation.lng))
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                )?.apply {
                    // The tag gives the info window the place name to show.
                    tag = TrackingInfoWindowModel(name = departureLocation.name)
                }
            }
            DestinationBitmapLoader(this).load()?.let { bitmap ->
                destinationMarker = googleMap?.addMarker(
                    MarkerOptions()
                        .position(LatLng(destinationLocation.lat, destinationLocation.lng))
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                )?.apply {
                    tag = TrackingInfoWindowModel(name = destinationLocation.name, color = "#F59638")
                }
            }
        } catch (e: Exception) { e.printStackTrace() }

        // polyline() and busStopMarker() each launch their own coroutine and return at once, so
        // the camera-idle observer starts without waiting for the drawing to finish.
        polyline()
        busStopMarker()
        // Collects until the lifecycle block is cancelled, so it comes last.
        CameraIdleObserver(this).run()
    }

    /**
     * Reads the marker's tag and forwards the imei and selection flag to the bus list only for bus
     * markers; departure, destination and stop markers change nothing.
     */
    internal fun Marker.updateSelectedBus(isSelect: Boolean) {
        try {
            /**
             * Cast Data
             */
            val item = (tag as? TrackingInfoWindowModel).also { it ?: return }

            /**
             * Bus And Not Is Empty
             */
            if (item!!.type == "bus" && busAdapter.items.isEmpty().not()) {
                // The imei in the tag is what links a map marker to its row in the bus list.
                val imeiMarker = item.imei
                busAdapter.updateSelected(imeiMarker, isSelect)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Back gestures, the back arrow and the marker and stop rows are wired here; the camera moves
     * all use zoom 14, while buses use 14.25.
     */
    override fun initListener() {
        /** Back Press **/
        if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
            // Tiramisu and newer use the platform dispatcher and older versions the AndroidX one;
            // both end in onBackPressedHandle, so back always finishes with the slide transition.
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, OnBackInvokedCallback {
                onBackPressedHandle()
            })
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressedHandle()
                }
            })
        }

        /** Arrow Back **/
        binding.imageNav.setOnClickListener {
            onBackPressedHandle()
        }

        /**
         * Button Marker Location
         */
        binding.myLocation.setOnClickListener {
            try {
                departureMarker?.position?.let {
                    googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(it, 14F))
                    departureMarker?.showInfoWindow()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Internet Connection Status
         */
        binding.imageConnection.setOnClickListener {
            // Shows the latest ping value kept by the connection observer.
            internetConnectionStatus(layoutInflater, binding.root, ping)
        }

        /**
         * Retry Button
         */
        binding.retryButton.setOnClickListener {
            // Starts a fetch at once with no delay, cancelling any pending one.
            getData(false)
        }

        /**
         * Show Hide More Stops
         */
        binding.showHideMore.setOnClickListener {
            // toggleMoreStops is a suspend call, so it is run in a coroutine on the main thread.
            lifecycleScope.launch(Dispatchers.Main) {
                toggleMoreStops(it, this@DirectionDetailActivity)
            }
        }

        /**
         * View Stop Start
         */
        binding.contentStopStart.setOnClickListener {
            try {
                // Nothing happens when the stop has no marker yet, e.g. before the stop markers
                // are drawn.
                busStopMarker[stopStartData?.id]?.let {
                    it.position?.let {
                        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(it, 14F))
                    }
                    it.showInfoWindow()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * View Stop End
         */
        binding.contentStopEnd.setOnClickListener {
            try {
                busStopMarker[stopEndData?.id]?.let {
                    it.position?.let {
                        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(it, 14F))
                    }
                    it.showInfoWindow()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Marker Destination
         */
        binding.contentDestination.setOnClickListener {
            try {
                destinationMarker?.position?.let {
                    googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(it, 14F))
                }
                destinationMarker?.showInfoWindow()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Finishes first and then applies the closing slide transition.
     */
    private fun onBackPressedHandle() {
        finish()
        slideHorizontalTransitionMaxSdk33(true)
    }

    override fun subscribeToObservables() {
        // All three observers are bound to this activity; the ping observer stores the value and
        // tints the icon with the colour chosen for it.
        with(binding) {
            /** User **/
            FlowObserver(this@DirectionDetailActivity, userStore.name, userNameObserver(binding, this@DirectionDetailActivity))

            /** Bus Ptis **/
            FlowObserver(this@DirectionDetailActivity, viewModel.ptisByBusStop) { ptisObserver(binding, this@DirectionDetailActivity, it) }

            /**
             * Internet Connection Ping
             */
            FlowObserver(this@DirectionDetailActivity, viewModel.connectionPing) { ms ->
                ping = ms
                imageConnection.setColorFilter(connectionPingColor(ms))
            }
        }
    }

    /**
     * Handler Data
     */
    private fun getData(isDelay: Boolean) {
        // isDelay is passed on to loadRouteData: false from onResume and the retry button, true
        // from the busMarker completion that keeps the refresh going.
        try {
            cancelGetDataJob()
            getDataJob = lifecycleScope.launch {
                loadRouteData(isDelay, this@DirectionDetailActivity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only cancels an active job; a finished or missing job is left alone.
     */
    private fun cancelGetDataJob() {
        try {
            if (getDataJob != null)
                if (getDataJob!!.isActive)
                    getDataJob?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each resume starts a fresh fetch and pings the host of the PTIS API; a bad URI or a native
     * link error is only logged so the screen still loads.
     */
    override fun onResume() {
        super.onResume()
        getData(false)
        try {
            viewModel.connectionPing(Config.ptisApi().getHost())
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        } catch (e: UnsatisfiedLinkError) {
            e.printStackTrace()
        }
    }

    /**
     * Cancelling the job here means the busMarker completion no longer sees RESUMED, so no new
     * fetch is scheduled while paused.
     */
    override fun onPause() {
        super.onPause()
        cancelGetDataJob()
        viewModel.connectionPingStop()
    }

    /**
     * Looks up the BusColorModel whose key equals the imei. If none matches, find gives null,
     * busMarker[null] gives null, and the camera stays put.
     */
    override fun onClickBus(data: BusGps) {
        try {
            // Bus markers are keyed by BusColorModel, not by imei, which is why the keys are
            // searched first.
            val marker = busMarker[busMarker.keys.find { it.key == data.imei }]
            marker?.position?.let {
                googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(it, 14.25F))
            }
            marker?.showInfoWindow()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Draw Polyline
     */
    internal fun polyline() {
        // Old lines are removed first so that repeated calls do not stack duplicate lines.
        try {
            if (!polyline.isNullOrEmpty()) {
                polyline.forEach {
                    it.remove()
                }
                polyline.clear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // lifecycleScope runs on the main thread, where map objects must be changed; the drawing
        // is tied to the activity's lifetime.
        lifecycleScope.launch {
            try {
                val latLngBounds = arrayListOf<LatLng>()

                /** Walk Start **/
                if (polylineWalkStart?.points.isNullOrEmpty().not()) {
                    // async followed by await at once runs the decode in this scope and waits for
                    // its points before drawing.
                    val pointsWalkStart = async {
                        decodeWalkStart()
                    }.await()
                    addPolylineDot(googleMap, Color.parseColor("#D30D28"), pointsWalkStart)?.also {
                        latLngBounds.addAll(it.points)
                        polyline.add(it)
                    }
                }

                /** Polyline **/
                if (data.polyline?.firstOrNull()?.points.isNullOrEmpty().not()) {
                    val points = async {
                        decodeRoutePoints(data.polyline?.firstOrNull()?.points.toString())
                    }.await()

                    /** Background **/
                    addPolyline(googleMap, getPolylineBackgroundColor(), points, polylineBackgroundSize())?.also {
                        latLngBounds.addAll(it.points)
                        polyline.add(it)
                    }

                    /** Foreground **/
                    addPolyline(googleMap, getPolylineForegroundColor(), points, polylineForegroundSize(), true)?.also {
                        polyline.add(it)
                    }
                }

                /** Walk End **/
                if (polylineWalkEnd?.points.isNullOrEmpty().not()) {
                    val pointsWalkEnd = async {
                        decodeWalkEnd()
                    }.await()
                    // The end walk uses the same colour as the destination marker's tag.
                    addPolylineDot(googleMap, Color.parseColor("#F59638"), pointsWalkEnd)?.also {
                        latLngBounds.addAll(it.points)
                        polyline.add(it)
                    }
                }

                // The list stays empty only when no leg had points; then a warning is shown and
                // the camera is not moved.
                if (latLngBounds.isNullOrEmpty())
                    snackBarWarning(layoutInflater, binding.root, resources.getString(R.string.route_not_found))
                else {
                    try {
                        // The bounds cover the departure point, every drawn point and the
                        // destination, so the whole trip fits on screen.
                        val builder = LatLngBounds.Builder()

                        /** Departure Marker **/
                        builder.include(LatLng(departureLocation.lat, departureLocation.lng))

                        /** Body Polyline **/
                        latLngBounds.forEach {
                            builder.include(it)
                        }

                        /** Destination Marker **/
                        builder.include(LatLng(destinationLocation.lat, destinationLocation.lng))

                        /** Animate Bounds **/
                        launch(Dispatchers.Main) {
                            fitRouteBounds(builder)
                        }
                    } catch (e: ClassCastException) { e.printStackTrace() }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                snackBarNegative(layoutInflater, binding.root, resources.getString(R.string.failed_view_route))
            }
        }.invokeOnCompletion {
            if (it != null) {
                try {
                    snackBarNegative(layoutInflater, binding.root, resources.getString(R.string.failed_view_route))
                } catch (e: NullPointerException) { e.printStackTrace() }
            }
        }
    }

    /**
     * Draw Bus Stops
     */
    internal fun busStopMarker() {
        // Copies the stops so an empty or null list can be caught before any coroutine starts.
        val busStops = arrayListOf<BusStopEntity>()
        data.busStops?.let {
            busStops.addAll(it)
        }
        if (busStops.isEmpty()) {
            snackBarWarning(layoutInflater, binding.root, resources.getString(R.string.halte_not_found))
        } else {
            lifecycleScope.launch {
                busStopMarkerBlock(this, busStops)
            }.invokeOnCompletion {
                if (it != null) {
                    try {
                        snackBarNegative(layoutInflater, binding.root, resources.getString(R.string.failed_view_halte))
                    } catch (e: NullPointerException) { e.printStackTrace() }
                }
            }
        }
    }

    /**
     * Change Zoom
     */
    internal fun markerZoom(isZoom : Boolean) {
        // Acts only when the flag differs from the last applied one, so repeated camera-idle
        // events at the same zoom state do no work.
        try {
            if (changeZoom != isZoom) {
                changeZoom = isZoom

                // runBlocking makes the caller wait until every stop and bus icon has been
                // updated.
                runBlocking {
                    try {
                        busStopMarker.forEach {
                            // Stop markers are shown only in the zoomed state.
                            it.value?.isVisible = isZoom
                        }

                        // Stops here when there are no buses, after the stop markers have already
                        // been toggled.
                        if (busMarker.isNullOrEmpty()) return@runBlocking
                        // The starting icon is built from the start stop's colour. A bus whose
                        // colour equals colorCheck reuses the current icon; any other bus updates
                        // colorCheck and takes the icon from the cache for this zoom state, or
                        // builds and caches it.
                        var colorCheck = stopStartData?.color.getColorDirection()
                        var iconBus = withContext(Dispatchers.Default) {
                            markerBitmap(isZoom, colorCheck)
                        }

                        busMarker.keys.forEach {
                            if (colorCheck != it.color) {
                                colorCheck = it.color.getColorDirection()

                                iconBus = if (isZoom && busIconZoom[colorCheck] != null)
                                    busIconZoom[colorCheck]
                                else if (!isZoom && busIconNotZoom[colorCheck] != null)
                                    busIconNotZoom[colorCheck]
                                else {
                                    val bitmap = async {
                                        busBitmap(isZoom, colorCheck)
                                    }.await()

                                    // When busBitmap returns null, iconBus keeps its previous
                                    // value and nothing is cached.
                                    if (bitmap != null) {
                                        val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
                                        iconBus = bitmapDescriptor
                                        try {
                                            if (isZoom)
                                                busIconZoom[colorCheck] = bitmapDescriptor
                                            else
                                                busIconNotZoom[colorCheck] = bitmapDescriptor
                                        } catch (e: ClassCastException) { e.printStackTrace() }
                                    }
                                    iconBus
                                }
                            }
                            busMarker[it]?.setIcon(iconBus)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Draw Marker Bus
     */
    internal fun busMarker(data: List<BusPtis>?) = lifecycleScope.launch {
        busMarkerBlock(this, data)
    }.invokeOnCompletion {
        // A non-null cause covers both failure and cancellation.
        if (it != null) {
            try {
                snackBarNegative(layoutInflater, binding.root, resources.getString(R.string.failed_view_bus))
            } catch (e: NullPointerException) { e.printStackTrace() }
        }
        // This runs after every drawing attempt, whether it succeeded or failed, and while the
        // screen is resumed schedules the next fetch with a delay. Together with getData this forms
        // the repeating refresh loop; cancelGetDataJob in onPause is what breaks it.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) getData(true)
    }

    /**
     * Animate Bus Marker
     */
    internal fun onMarkerMove(marker: Marker, data: BusPtis) = try {
        /**
         * Handle  Animate Marker
         */
        Handler(Looper.getMainLooper()).post {
            (marker.tag as? TrackingInfoWindowModel).also {
                // Copies the tag with the server time so the info window shows the latest update
                // time.
                marker.tag = it?.copy(
                    dateTime = data.dtServer
                )
            }
            // The marker is moved only when both coordinates are present; the angle is passed as
            // the marker rotation.
            val latitude = data.lat
            val longitude = data.lng
            val rotation = data.angle

            /**
             * Update Marker
             */
            if (latitude != null && longitude != null) {
                googleMap?.let { googleMap ->
                    googleMap.animateMarker(LatLng(latitude, longitude), false, marker, rotation)
                }
            }

            /**
             * Open Info Window
             */
            if (marker.isInfoWindowShown) {
                // Calling showInfoWindow again on an open window redraws it with the updated tag.
                marker.showInfoWindow()
            }
        }
    } catch (e: Exception) { e.printStackTrace() }
}
