/*
 * Shows every bus, route and bus stop on a Google map and keeps the bus markers moving with live
 * socket updates. subscribeToObservables collects the view-model flows for loading state, routes,
 * bus stops, buses and ping. polyline, busStopMarker and busMarker draw the data, and each clears
 * its own loading flag when its work ends. busMarker rebuilds the bus marker map and then opens a
 * fresh socket, whose events move existing markers matched by imei. Bus icons are cached per route
 * color in one map for zoomed-in and one for zoomed-out; markerZoom swaps icons and bus-stop
 * visibility when its zoom flag changes, and the socket is disconnected on pause and stripped of
 * listeners on destroy.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.all

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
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
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.zxing.WriterException
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.remote.api.Config
import com.lorratia.sianteng.data.remote.dto.BusGps
import com.lorratia.sianteng.databinding.ActivityAllBusBinding
import com.lorratia.sianteng.domain.model.BusStop
import com.lorratia.sianteng.domain.model.Route
import com.lorratia.sianteng.extension.animateMarker
import com.lorratia.sianteng.extension.toMarkerBus
import com.lorratia.sianteng.extension.spaceReplace
import com.lorratia.sianteng.extension.emotionless
import com.lorratia.sianteng.extension.isAtLeastSdkVersion
import com.lorratia.sianteng.extension.getHost
import com.lorratia.sianteng.extension.connectionPingColor
import com.lorratia.sianteng.presentation.base.BaseActivity
import com.lorratia.sianteng.presentation.common.snackBarNegative
import com.lorratia.sianteng.presentation.common.snackBarWarning
import com.lorratia.sianteng.presentation.common.internetConnectionStatus
import com.lorratia.sianteng.presentation.common.dialog.settingDialog
import com.lorratia.sianteng.presentation.features.trackingBus.TrackingBusViewModel
import com.lorratia.sianteng.presentation.features.trackingBus.component.BusColorModel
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.net.URISyntaxException
import java.security.NoSuchAlgorithmException
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import org.json.JSONException

@AndroidEntryPoint
class AllBusActivity : Hilt_AllBusActivity<ActivityAllBusBinding>(ActivityAllBusBinding::inflate) {

    /**
     * Shared by every observer and drawing method here; it holds the routes, bus stops, buses,
     * loading flags and ping as flows.
     */
    internal val viewModel: TrackingBusViewModel by viewModels()
    private val locationViewModel: LocationViewModel by viewModels()

    @Inject
    @Named("dialogLoading")
    lateinit var loading: AlertDialog

    internal var googleMap: GoogleMap? = null
    /**
     * Last zoom flag applied by markerZoom. Because it starts false, a markerZoom(false) call
     * before any markerZoom(true) call changes nothing.
     */
    private var changeZoom: Boolean = false
    /**
     * busMarker and markerZoom read this to map corridors to colors, and the first entry gives the
     * starting color and corridor.
     */
    internal val routes: ArrayList<Route> = arrayListOf()
    internal val busStops: ArrayList<BusStop> = arrayListOf()
    internal val polyline: ArrayList<Polyline> = arrayListOf()
    /**
     * markerZoom sets every bus-stop marker here visible only when zoomed in.
     */
    internal val busStopMarker: HashMap<String, Marker?> = hashMapOf()
    /**
     * Keyed by a BusColorModel built from imei, color, plate number and name. busMarker clears and
     * rebuilds it on every call. Socket updates and search find keys by a linear scan. A value is
     * null when addMarker returned null.
     */
    private val busMarker: HashMap<BusColorModel?, Marker?> = hashMapOf()
    /**
     * Bus-stop icons keyed by string.
     */
    internal val busStopIcon: HashMap<String, BitmapDescriptor?> = hashMapOf()
    /**
     * Zoomed-out bus icons keyed by route color string; busMarker and markerZoom fill it on a
     * cache miss.
     */
    internal val busIconNotZoom: HashMap<String?, BitmapDescriptor?> = hashMapOf()
    /**
     * Zoomed-in counterpart of busIconNotZoom, used when the camera zoom is at least 14.
     */
    internal val busIconZoom: HashMap<String?, BitmapDescriptor?> = hashMapOf()
    internal var myMarker: Marker? = null
    /**
     * When a rebuilt bus marker has this imei, busMarker opens its info window and resets this to
     * null, so the window reopens only once.
     */
    internal var infoWindowBusId: String? = null
    /**
     * Latest connection ping, or -1 until the first value arrives; the connection icon click
     * passes it to internetConnectionStatus.
     */
    private var ping: Long = -1L
    /**
     * Replaced by a new client on each initSocket call.
     */
    internal var socket: Socket? = null

    @Inject
    lateinit var trackingInfoWindow: TrackingInfoWindow

    @Inject
    lateinit var gpsUtils: GpsUtils

    @Throws(Settings.SettingNotFoundException::class, WriterException::class, NoSuchAlgorithmException::class)
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        try {
            // The cast fails if the fragment is missing or of another type, and the catch below
            // turns that into a map-error snackbar. Failures inside mapFragmentSetup happen in the
            // coroutine and do not reach that catch.
            val mapFragment = supportFragmentManager.findFragmentById(R.id.viewMap) as SupportMapFragment
            lifecycleScope.launch {
                // With CREATED, the block starts once the activity is created and is cancelled
                // only at destroy, so the map setup runs once for the activity's life.
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    mapFragmentSetup(this, mapFragment)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            snackBarNegative(layoutInflater, binding.root, resources.getString(R.string.error_message_maps))
        }
    }

    override fun initListener() {
        // From API 33 the platform back dispatcher is used, and below that the AndroidX one. Both
        // paths, like imageNav, end in onBackPressedHandle.
        if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                onBackPressedHandle()
            }
        } else {
            onBackPressedDispatcher.addCallback(
                this,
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
            // Does nothing until myMarker has been placed; otherwise it centers the camera on the
            // user at zoom 14 and opens the marker's info window.
            myLocation.setOnClickListener {
                try {
                    myMarker?.position?.let { position ->
                        googleMap?.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                position,
                                14F
                            )
                        )
                        myMarker?.showInfoWindow()
                    }
                } catch (nullPointerException: NullPointerException) {
                    nullPointerException.printStackTrace()
                } catch (illegalArgumentException: IllegalArgumentException) {
                    illegalArgumentException.printStackTrace()
                } catch (illegalStateException: IllegalStateException) {
                    illegalStateException.printStackTrace()
                } catch (runtimeException: RuntimeException) {
                    runtimeException.printStackTrace()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            // Shows the status for the latest stored ping, which is -1 before any measurement.
            imageConnection.setOnClickListener {
                internetConnectionStatus(
                    layoutInflater,
                    root,
                    ping,
                    resources.getDimensionPixelSize(R.dimen.x48dp)
                )
            }
            searchBus.setOnClickListener {
                // searchBusClick runs on the main dispatcher and receives the clicked view.
                lifecycleScope.launch(Dispatchers.Main) {
                    searchBusClick(this@AllBusActivity, it)
                }
            }
            retryButton.setOnClickListener {
                // Retries only the requests that have not succeeded yet; see reloadApi.
                reloadApi()
            }
        }
    }

    private fun onBackPressedHandle() {
        // The result is RESULT_OK whichever back path led here.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun subscribeToObservables() {
        binding.apply {
            // Each FlowObserver ties one view-model flow to this activity and passes every value
            // to its handler together with the binding.
            FlowObserver(this@AllBusActivity, viewModel.loadingState) {
                loadingObserved(this, this@AllBusActivity, it)
            }
            FlowObserver(this@AllBusActivity, viewModel.routes) {
                routesObserved(this, this@AllBusActivity, it)
            }
            FlowObserver(this@AllBusActivity, viewModel.busStops) {
                busStopsObserved(this, this@AllBusActivity, it)
            }
            FlowObserver(this@AllBusActivity, viewModel.findBus) {
                findBusObserved(this, this@AllBusActivity, it)
            }
            FlowObserver(this@AllBusActivity, viewModel.connectionPing) {
                // Stored for the connection icon click, and the icon is tinted by the ping value.
                ping = it
                imageConnection.setColorFilter(connectionPingColor(it))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Starts pinging the host of the GPS API; onPause stops it, so pinging runs only while
            // the activity is resumed. If the host cannot be parsed, the error is printed and no
            // ping starts.
            viewModel.connectionPing(Config.gpsApi().getHost())
        } catch (uris: URISyntaxException) {
            uris.printStackTrace()
        } catch (unsatisfied: UnsatisfiedLinkError) {
            unsatisfied.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops live updates while the activity is in the background. In this file only initSocket
        // creates and connects a socket, and only busMarker calls it.
        socket?.disconnect()
        viewModel.connectionPingStop()
    }

    override fun onDestroy() {
        // Removes every socket listener before destruction so that onMarkerChange and the
        // connect-error handler no longer fire into this activity.
        socket?.off()
        super.onDestroy()
    }

    private fun reloadApi() {
        // Routes come first. While routes are not Success, only routes are requested again. Once
        // routes are Success, bus stops and buses are each re-requested if they are in any state
        // other than Success, including one still loading.
        if (viewModel.routes.value !is Resource.Success) {
            viewModel.routes()
        } else {
            if (viewModel.busStops.value !is Resource.Success) {
                viewModel.busStops()
            }
            if (viewModel.findBus.value !is Resource.Success) {
                viewModel.findBus()
            }
        }
    }

    /** show data routes bus **/
    internal fun polyline(data: List<Route>) {
        // An empty list clears the routes flag right away and shows a warning instead of drawing.
        if (data.isEmpty()) {
            routesIsNotLoading()
            snackBarWarning(layoutInflater, binding.root, resources.getString(R.string.route_not_found))
        } else {
            lifecycleScope.launch {
                polylineLoad(data, this@AllBusActivity, this)
            }.invokeOnCompletion {
                if (it != null) {
                    try {
                        snackBarNegative(layoutInflater, binding.root, resources.getString(R.string.failed_view_route))
                    } catch (nullPointerException: NullPointerException) {
                        nullPointerException.printStackTrace()
                    }
                }
                routesIsNotLoading()
            }
        }
    }

    private fun routesIsNotLoading() {
        // copy changes only routesLoading and keeps the other loading flags as they are.
        viewModel.loadingState(
            viewModel.loadingState.value.copy(routesLoading = false)
        )
    }

    /** show marker halte bus **/
    internal fun busStopMarker(data: List<BusStop>) {
        // An empty list clears the bus-stop flag and shows a warning; otherwise busStopLoad draws
        // the stops and the completion handler clears the flag.
        if (data.isEmpty()) {
            busStopIsNotLoading()
            snackBarWarning(layoutInflater, binding.root, resources.getString(R.string.halte_not_found))
        } else {
            lifecycleScope.launch {
                busStopLoad(this, data)
            }.invokeOnCompletion {
                if (it != null) {
                    try {
                        snackBarNegative(layoutInflater, binding.root, resources.getString(R.string.failed_view_halte))
                    } catch (nullPointerException: NullPointerException) {
                        nullPointerException.printStackTrace()
                    }
                }
                busStopIsNotLoading()
            }
        }
    }

    private fun busStopIsNotLoading() {
        viewModel.loadingState(
            viewModel.loadingState.value.copy(busStopLoading = false)
        )
    }

    /** show marker bus **/
    internal fun busMarker(data: ArrayList<BusGps>) {
        if (data.isEmpty()) {
            busIsNotLoading()
            snackBarWarning(layoutInflater, binding.root, resources.getString(R.string.bus_not_found))
        } else {
            lifecycleScope.launch {
                try {
                    // Old markers are removed from the map before the rebuild so repeated calls do
                    // not stack duplicate markers.
                    busMarker.forEach { it.value?.remove() }
                    busMarker.clear()
                    // The threshold is zoom 14, and a missing map or camera counts as 0. For
                    // example, zoom 13.9 gives false and the zoomed-out icon.
                    val zoom = (googleMap?.cameraPosition?.zoom ?: 0F) >= 14F
                    val route = routes.firstOrNull()
                    // The first route's color and corridor seed the icon, and "#D30D28" is used
                    // when there is no route or it has no color. This seed bitmap is built on the
                    // Default pool and is not put in the cache.
                    var color = route?.color ?: "#D30D28"
                    var corridor = route?.corridor
                    var markerBitmap = withContext(Dispatchers.Default) {
                        busBitmap(zoom, color)?.let { BitmapDescriptorFactory.fromBitmap(it) }
                    }
                    // Picks the cache that matches the current zoom, only for reading; writes
                    // below go to the specific map.
                    val busIcon = if (zoom) busIconZoom else busIconNotZoom
                    for (gps in data) {
                        try {
                            // the icon only changes when the corridor (and so the route color) changes
                            if (corridor != gps.corridor) {
                                corridor = gps.corridor
                                // Worked example: with routes A red and B blue, and buses in
                                // corridors A, A, B, A, the first two reuse the seeded red icon, B
                                // switches to blue, and the last A switches back to red. A
                                // corridor missing from routes gets the default color.
                                color = routes.firstOrNull { it.corridor == gps.corridor }?.color ?: "#D30D28"
                                val icon = busIcon[color]
                                if (icon == null) {
                                    // This async inherits the launching scope's main dispatcher,
                                    // unlike the Default hop used for the seed bitmap.
                                    val asyBitmap = async { busBitmap(zoom, color) }
                                    // If no bitmap comes back, markerBitmap keeps the previous
                                    // color's icon for this bus.
                                    asyBitmap.await()?.let { bitmap ->
                                        markerBitmap = BitmapDescriptorFactory.fromBitmap(bitmap)
                                        try {
                                            if (zoom) {
                                                busIconZoom[color] = markerBitmap
                                            } else {
                                                busIconNotZoom[color] = markerBitmap
                                            }
                                        } catch (classCastException: ClassCastException) {
                                            classCastException.printStackTrace()
                                        }
                                    }
                                } else {
                                    markerBitmap = icon
                                }
                            }
                            try {
                                // The color is recorded in the key so that markerZoom can choose
                                // icons per color. The marker tag carries the info-window model
                                // built for that color.
                                busMarker[BusColorModel(gps.imei, color, gps.plateNumber, gps.name)] =
                                    googleMap?.addMarker(gps.toMarkerBus(markerBitmap))?.apply {
                                        tag = gps.toBusInfoWindow(color)
                                        if (infoWindowBusId == gps.imei) {
                                            infoWindowBusId = null
                                            showInfoWindow()
                                        }
                                    }
                            } catch (classCastException: ClassCastException) {
                                classCastException.printStackTrace()
                            }
                        } catch (nullPointerException: NullPointerException) {
                            // An NPE for one bus skips only that bus, and the loop continues with
                            // the rest.
                            nullPointerException.printStackTrace()
                        }
                    }
                    // The socket is opened only after every marker exists, so the first updates
                    // can find their markers.
                    initSocket()
                } catch (nullPointerException: NullPointerException) {
                    // Exceptions caught here end the coroutine normally, so the completion handler
                    // sees a null cause. Its snackbar covers only what escapes these catches.
                    nullPointerException.printStackTrace()
                    snackBarNegative(layoutInflater, binding.root, resources.getString(R.string.failed_view_bus))
                } catch (illegalArgumentException: IllegalArgumentException) {
                    illegalArgumentException.printStackTrace()
                    snackBarNegative(layoutInflater, binding.root, resources.getString(R.string.failed_view_bus))
                } catch (illegalStateException: IllegalStateException) {
                    illegalStateException.printStackTrace()
                    snackBarNegative(layoutInflater, binding.root, resources.getString(R.string.failed_view_bus))
                } catch (runtimeException: RuntimeException) {
                    runtimeException.printStackTrace()
                    snackBarNegative(layoutInflater, binding.root, resources.getString(R.string.failed_view_bus))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    snackBarNegative(layoutInflater, binding.root, resources.getString(R.string.failed_view_bus))
                }
            }.invokeOnCompletion {
                if (it != null) {
                    try {
                        snackBarNegative(layoutInflater, binding.root, resources.getString(R.string.failed_view_bus))
                    } catch (nullPointerException: NullPointerException) {
                        nullPointerException.printStackTrace()
                    }
                }
                // The bus flag is cleared on success, on failure and on cancellation.
                busIsNotLoading()
            }
        }
    }

    private fun busIsNotLoading() {
        viewModel.loadingState(
            viewModel.loadingState.value.copy(busLoading = false)
        )
    }

    /** update marker bus when zoom in or zoom out maps **/
    internal fun markerZoom(zoom: Boolean) {
        try {
            // Acts only when the flag changes, so repeated calls with the same zoom state cost
            // nothing.
            if (changeZoom != zoom) {
                changeZoom = zoom
                // runBlocking holds the calling thread until every icon is set. The withContext
                // hop runs on a background pool while the caller waits, and async runs on the
                // calling thread.
                runBlocking {
                    try {
                        busStopMarker.forEach { it.value?.isVisible = zoom }
                        if (busMarker.isNotEmpty()) {
                            // Seeded from the first route, with the same default color busMarker
                            // uses. If the first key has this color, no cache lookup is needed for
                            // it.
                            var color: String? = routes.firstOrNull()?.color ?: "#D30D28"
                            var markerBitmap = withContext(Dispatchers.Default) {
                                busBitmap(zoom, color)?.let { BitmapDescriptorFactory.fromBitmap(it) }
                            }
                            // HashMap key order is not grouped by color, so the color can switch
                            // back and forth. For keys red, blue, red, each color after its first
                            // build is served from the cache.
                            for (key in busMarker.keys) {
                                if (color != key?.color) {
                                    color = key?.color
                                    if (zoom && busIconZoom[color] != null) {
                                        markerBitmap = busIconZoom[color]
                                    } else if (!zoom && busIconNotZoom[color] != null) {
                                        markerBitmap = busIconNotZoom[color]
                                    } else {
                                        val asyBitmap = async { busBitmap(zoom, color) }
                                        asyBitmap.await()?.let { bitmap ->
                                            markerBitmap = BitmapDescriptorFactory.fromBitmap(bitmap)
                                            try {
                                                if (zoom) {
                                                    busIconZoom[color] = markerBitmap
                                                } else {
                                                    busIconNotZoom[color] = markerBitmap
                                                }
                                            } catch (classCastException: ClassCastException) {
                                                classCastException.printStackTrace()
                                            }
                                        }
                                    }
                                }
                                // Every marker gets an icon, including those whose color matched
                                // the previous key.
                                busMarker[key]?.setIcon(markerBitmap)
                            }
                        }
                    } catch (nullPointerException: NullPointerException) {
                        nullPointerException.printStackTrace()
                    } catch (illegalArgumentException: IllegalArgumentException) {
                        illegalArgumentException.printStackTrace()
                    } catch (illegalStateException: IllegalStateException) {
                        illegalStateException.printStackTrace()
                    } catch (runtimeException: RuntimeException) {
                        runtimeException.printStackTrace()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        } catch (nullPointerException: NullPointerException) {
            nullPointerException.printStackTrace()
        } catch (illegalArgumentException: IllegalArgumentException) {
            illegalArgumentException.printStackTrace()
        } catch (illegalStateException: IllegalStateException) {
            illegalStateException.printStackTrace()
        } catch (runtimeException: RuntimeException) {
            runtimeException.printStackTrace()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /** update marker bus using socket **/
    private fun initSocket() {
        try {
            // Any previous socket is disconnected if connected, and while still active has its
            // listeners removed and is closed before a new one replaces it.
            socket?.let { if (it.connected()) socket?.disconnect() }
            socket?.let { if (it.isActive) { socket?.off(); socket?.close() } }
            // A malformed URL throws URISyntaxException here, which is caught below.
            socket = IO.socket(Config.socketApi())
            // Config.EMIT_LISTENER events go to onMarkerChange. A connect error whose first
            // argument is an EngineIOException launches reconnectSocket, and other error types are
            // ignored.
            socket?.on(Config.EMIT_LISTENER, onMarkerChange)?.on(Socket.EVENT_CONNECT_ERROR) {
                try {
                    if (it?.get(0) is EngineIOException) {
                        lifecycleScope.launch {
                            reconnectSocket(this@AllBusActivity)
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // Reached, for example, when the error event carries no arguments: get(0)
                    // throws, and the bus list is requested again instead.
                    viewModel.findBus()
                }
            }
            socket?.connect()
        } catch (uris: URISyntaxException) {
            uris.printStackTrace()
        } catch (unsatisfied: UnsatisfiedLinkError) {
            unsatisfied.printStackTrace()
        }
    }

    /**
     * This runs on the socket's thread, not the main thread, so the busMarker lookup is posted to
     * the main thread, where busMarker is rebuilt. Each argument is parsed into a
     * BusGps, and its imei is matched against the `key` of the busMarker keys. An update for an
     * imei with no marker is ignored.
     */
    private val onMarkerChange: Emitter.Listener = Emitter.Listener {
        try {
            for (o in it) {
                // A new Gson is built for each argument. Because the catch is outside the loop, an
                // argument that fails to parse also drops the rest of that event's arguments.
                val gps = Gson().fromJson(o.toString(), BusGps::class.java)
                runOnUiThread {
                    busMarker[busMarker.keys.firstOrNull { key -> key?.key == gps.imei }]?.let { marker ->
                        onMarkerMove(marker, gps)
                    }
                }
            }
        } catch (ex: NullPointerException) {
            ex.printStackTrace()
        } catch (syntaxException: JsonSyntaxException) {
            syntaxException.printStackTrace()
        } catch (jex: JSONException) {
            jex.printStackTrace()
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
    }

    private fun onMarkerMove(marker: Marker, data: BusGps) {
        try {
            runOnUiThread {
                // post queues the update behind the current main-thread message, so it runs later
                // even when already on the main thread. Exceptions inside the posted block are not
                // caught by this method's try.
                Handler(Looper.getMainLooper()).post {
                    // Only the tag's dateTime is refreshed; a tag of another type becomes null
                    // through the safe cast.
                    marker.tag = (marker.tag as? TrackingInfoWindowModel)?.copy(
                        dateTime = data.dtServer
                    )
                    // The marker moves and turns only when both lat and lng are present; the time
                    // update above happens either way.
                    data.lat?.let { lat ->
                        data.lng?.let { lng ->
                            googleMap?.animateMarker(
                                position = LatLng(lat, lng),
                                marker = marker,
                                rotate = data.angle
                            )
                        }
                    }
                    if (marker.isInfoWindowShown) {
                        // Calling showInfoWindow again redraws an open window so the new dateTime
                        // appears.
                        marker.showInfoWindow()
                    }
                }
            }
        } catch (nullPointerException: NullPointerException) {
            nullPointerException.printStackTrace()
        } catch (illegalArgumentException: IllegalArgumentException) {
            illegalArgumentException.printStackTrace()
        } catch (illegalStateException: IllegalStateException) {
            illegalStateException.printStackTrace()
        } catch (runtimeException: RuntimeException) {
            runtimeException.printStackTrace()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /** show marker my location **/
    internal fun myMarker(latLng: LatLng) {
        try {
            // Blocks the caller until the location bitmap is built; async here runs on the calling
            // thread.
            runBlocking {
                try {
                    val asyBitmap = async { myLocationBitmap() }
                    // If no bitmap comes back, no marker is added and myMarker keeps its previous
                    // value.
                    asyBitmap.await()?.let { bitmap ->
                        myMarker = googleMap?.addMarker(
                            MarkerOptions().apply {
                                position(latLng)
                                icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                            }
                        )?.apply {
                            tag = TrackingInfoWindowModel(
                                name = resources.getString(R.string.lokasimu_sekarang)
                            )
                        }
                    }
                } catch (nullPointerException: NullPointerException) {
                    nullPointerException.printStackTrace()
                } catch (illegalArgumentException: IllegalArgumentException) {
                    illegalArgumentException.printStackTrace()
                } catch (illegalStateException: IllegalStateException) {
                    illegalStateException.printStackTrace()
                } catch (runtimeException: RuntimeException) {
                    runtimeException.printStackTrace()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        } catch (nullPointerException: NullPointerException) {
            nullPointerException.printStackTrace()
        } catch (illegalArgumentException: IllegalArgumentException) {
            illegalArgumentException.printStackTrace()
        } catch (illegalStateException: IllegalStateException) {
            illegalStateException.printStackTrace()
        } catch (runtimeException: RuntimeException) {
            runtimeException.printStackTrace()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Returns the launched Job; the permission result is handled on the main thread.
     */
    internal fun requestPermission() = lifecycleScope.launch(Dispatchers.Main) {
        handleResultPermissions(permissionLocation())
    }

    private fun handleResultPermissions(permissionResult: PermissionResult?) {
        when (permissionResult) {
            is PermissionResult.PermissionGranted -> {
                onGps()
            }
            is PermissionResult.PermissionDenied -> {
                settingDialog(resources.getString(R.string.permission_location_denied))
            }
            is PermissionResult.ShowRational -> {
                // A rationale result asks again by relaunching requestPermission.
                requestPermission()
            }
            is PermissionResult.PermissionDeniedPermanently -> {
                // Permanent denial shows the same settings dialog as a plain denial; a null result
                // does nothing.
                settingDialog(resources.getString(R.string.permission_location_denied))
            }
            else -> Unit
        }
    }

    private fun onGps() {
        gpsUtils.turnOnGps(object : OnGpsListener {
            override fun onGpsListener(event: GpsEvent) {
                // The location observer is registered on every GPS event, before availability is
                // checked.
                locationViewModel.locationData().observe(
                    this@AllBusActivity,
                    locationObserved(this@AllBusActivity)
                )
                if (event == GpsEvent.Unavailable) {
                    try {
                        // When GPS is unavailable, the system location settings screen opens; if
                        // no activity can handle it, the error is printed.
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        })
    }

    internal fun onSearchBus(keyword: String) {
        try {
            val marker = busMarker[
                busMarker.keys.firstOrNull {
                    // Both sides go through spaceReplace and uppercase(Locale.ROOT). The stored
                    // plate number also goes through emotionless. A bus matches on name or plate,
                    // and the first match in hash order wins.
                    it?.name?.spaceReplace()?.uppercase(Locale.ROOT) == keyword.spaceReplace().uppercase(Locale.ROOT) ||
                            it?.plateNumber?.spaceReplace()?.emotionless()?.uppercase(Locale.ROOT) == keyword.spaceReplace().uppercase(Locale.ROOT)
                }
            ]
            // No match looks up the null key and yields null, which shows a not-found warning
            // padded by 48dp.
            if (marker == null) {
                snackBarWarning(layoutInflater, binding.root, resources.getString(R.string.bus_not_found), padding = resources.getDimensionPixelSize(R.dimen.x48dp))
            } else {
                // Zoom 14.25 is past the 14 threshold busMarker uses for the zoomed-in icon.
                googleMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        marker.position,
                        14.25F
                    )
                )
                marker.showInfoWindow()
            }
        } catch (nullPointerException: NullPointerException) {
            nullPointerException.printStackTrace()
        } catch (illegalArgumentException: IllegalArgumentException) {
            illegalArgumentException.printStackTrace()
        } catch (illegalStateException: IllegalStateException) {
            illegalStateException.printStackTrace()
        } catch (runtimeException: RuntimeException) {
            runtimeException.printStackTrace()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

}
