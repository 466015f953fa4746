/*
 * Shows one bus stop, the buses heading to it in a list and on a map, and alerts the user when a
 * bus is about to arrive. onResume starts a fetch through getData, and results arrive through the
 * viewModel.ptisByBusStop flow handled by ptisSubscriber. Each call to busMarker runs
 * updateBusMarkers, and when it completes while the activity is resumed it calls getData(true),
 * which schedules the next fetch, so polling continues until onPause cancels it. The bus markers
 * and the per-colour icon caches are shared by markerZoom, onClickNearbyBus and onMarkerMove.
 * initViews must set busStop or finish the activity before any other code reads it.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import android.speech.tts.TextToSpeech
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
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
import com.lorratia.sianteng.MyApplication
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.remote.api.Config
import com.lorratia.sianteng.data.remote.dto.BusPtis
import com.lorratia.sianteng.databinding.ActivityNearbyBusByStopBinding
import com.lorratia.sianteng.domain.model.BusStop
import com.lorratia.sianteng.extension.animateMarker
import com.lorratia.sianteng.extension.changeColor
import com.lorratia.sianteng.extension.connectionPingColor
import com.lorratia.sianteng.extension.getBundle
import com.lorratia.sianteng.extension.getHost
import com.lorratia.sianteng.extension.isAtLeastSdkVersion
import com.lorratia.sianteng.extension.speechBusArrived
import com.lorratia.sianteng.extension.widthPixels
import com.lorratia.sianteng.presentation.common.internetConnectionStatus
import com.lorratia.sianteng.presentation.common.snackBarNegative
import com.lorratia.sianteng.presentation.features.trackingBus.component.BusColorModel
import com.lorratia.sianteng.presentation.features.trackingBus.component.stop.BusStopInfoAdapter
import com.lorratia.sianteng.presentation.features.trackingBus.nearby.component.INearbyBusAdapter
import com.lorratia.sianteng.presentation.features.trackingBus.nearby.component.NearbyBusAdapter
import com.lorratia.sianteng.util.observer.FlowObserver
import com.lorratia.sianteng.util.view.infoWindow.TrackingInfoWindow
import com.lorratia.sianteng.util.view.infoWindow.TrackingInfoWindowModel
import dagger.hilt.android.AndroidEntryPoint
import java.net.URISyntaxException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Implements INearbyBusAdapter so that taps in the nearby-bus list come back through
 * onClickNearbyBus.
 */
@AndroidEntryPoint
class NearbyBusByStopActivity : Hilt_NearbyBusByStopActivity<ActivityNearbyBusByStopBinding>
    (ActivityNearbyBusByStopBinding::inflate), INearbyBusAdapter {
    @Inject
    lateinit var nearbyBusAdapter: NearbyBusAdapter

    /**
     * Supplies the ptisByBusStop and connectionPing flows, and also connectionPing and
     * connectionPingStop, which start and stop the host ping.
     */
    internal val viewModel: NearbyBusViewModel by viewModels()
    @Inject
    lateinit var trackingInfoWindow: TrackingInfoWindow

    /**
     * Every use in this class goes through a safe call, so camera moves requested before the map
     * is assigned do nothing.
     */
    var googleMap: GoogleMap? = null
    /**
     * Set only from the launch bundle; if it stays uninitialized, initViews finishes the activity.
     */
    lateinit var busStop: BusStop

    /**
     * The stop's own marker; tapping the location row centres the camera on it.
     */
    var locationMarker: Marker? = null
    /**
     * Remembers which zoom state the icons were last drawn for, so markerZoom returns early when
     * the state has not changed.
     */
    private var changeZoom = false

    private var vibrator: Vibrator? = null
    private var textToSpeech: TextToSpeech? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * True only when the speech engine started and the default locale matched exactly; otherwise
     * alerts fall back to mediaPlayer.
     */
    private var isTextToSpeech = false

    var shimmerIsLoading = true
    /**
     * Holds the single current fetch job, so that a new fetch or a pause can cancel it first.
     */
    private var getDataJob: Job? = null
    var reloadTime: Long = 10000
    /**
     * Stays -1 until the first ping value arrives; it is passed to the connection status dialog.
     */
    private var ping: Long = -1

    /**
     * Keyed by BusColorModel: onClickNearbyBus matches a key's key against the bus imei, and
     * markerZoom reads each key's color.
     */
    val busMarker: HashMap<BusColorModel, Marker?> = HashMap()
    /**
     * Icon cache for the non-zoomed state, keyed by colour string, so each colour is rendered once
     * per zoom state.
     */
    val busIconNotZoom: HashMap<String?, BitmapDescriptor?> = HashMap()
    val busIconZoom: HashMap<String?, BitmapDescriptor?> = HashMap()

    override fun initViews(state: Bundle?) {
        super.initViews(state)

        // On TIRAMISU and later, the typed getParcelable is used; earlier versions use the untyped
        // call with a safe cast, and a wrong type leaves busStop unset.
        getBundle()?.let {
            (if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
                it.getParcelable("responseData", BusStop::class.java)
            } else {
                it.getParcelable<Parcelable>("responseData") as? BusStop
            })?.let { getBusStop ->
                busStop = getBusStop
            }
        }
        // This must run before any binding reads busStop, because reading an uninitialized
        // lateinit throws.
        if (!::busStop.isInitialized) {
            finish()
            return
        }

        binding.location.text = busStop.name
        binding.corridor.text = busStop.corridor
        ContextCompat.getDrawable(this, R.drawable.bg_rounded_small_change)?.let{
            // The corridor pill is tinted with the stop's colour.
            binding.corridor.background = it.changeColor(busStop.color)
        }

        binding.rvItems.adapter = BusStopInfoAdapter(this).also {
            it.addAll(busStop.items)
        }

        binding.recyclerView.adapter = nearbyBusAdapter.also {
            it.listener = this
        }

        // The map card is the screen width minus the x85dp dimension; for example, on a 1080 px
        // wide screen with a 255 px dimension, the card is 825 px tall.
        binding.cardMap.layoutParams.height = widthPixels() - resources.getDimensionPixelSize(R.dimen.x85dp)
        // Keep the scroll view from stealing gestures meant for the map
        binding.imageMap.setOnTouchListener { view, event ->
            when (event.action) {
                // On down and move, the scroll view is told not to intercept, and returning false
                // lets the map also receive the event.
                MotionEvent.ACTION_DOWN -> {
                    binding.scrollView.requestDisallowInterceptTouchEvent(true)
                    false
                }
                // On up, interception is allowed again and the event is consumed; all other
                // actions are consumed without changing the flag.
                MotionEvent.ACTION_UP -> {
                    binding.scrollView.requestDisallowInterceptTouchEvent(false)
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    binding.scrollView.requestDisallowInterceptTouchEvent(true)
                    false
                }
                else -> true
            }
        }
        vibrator = getSystemService(VIBRATOR_SERVICE) as? Vibrator
        // The init callback runs after the constructor returns, so textToSpeech is already
        // assigned when the callback checks it.
        textToSpeech = TextToSpeech(this) { status ->
            try {
                if (status == TextToSpeech.SUCCESS) {
                    // Only an exact LANG_AVAILABLE result is accepted; results that report country
                    // or variant availability show the warning banner instead.
                    if (textToSpeech != null && textToSpeech!!.isLanguageAvailable(MyApplication.LOCALE_DEFAULT) == TextToSpeech.LANG_AVAILABLE) {
                        textToSpeech?.language = MyApplication.LOCALE_DEFAULT
                        isTextToSpeech = true
                    } else {
                        binding.msgTextToSpeech.visibility = View.VISIBLE
                    }
                }
                // The fallback sound is prepared whenever speech is unusable, including when the
                // engine failed to start.
                if (!isTextToSpeech)
                    mediaPlayer = MediaPlayer.create(this, R.raw.alert_nearby_bus)
            }
            catch (me: IllegalStateException) {
                me.printStackTrace()
            }
            catch (re: RuntimeException) {
                re.printStackTrace()
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
        }

        initMap()
    }

    override fun initListener() {
        binding.imageNav.setOnClickListener {
            finish()
        }

        binding.imageConnection.setOnClickListener {
            internetConnectionStatus(layoutInflater, binding.root, ping)
        }

        binding.retryButton.setOnClickListener {
            // Retry fetches at once, without the polling delay.
            getData(false)
        }

        binding.contentLocation.setOnClickListener {
            try {
                if (binding.cardMap.visibility == View.VISIBLE) {
                    locationMarker?.position?.let {
                        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(it, 14f))
                        locationMarker?.showInfoWindow()
                    }
                }
            }
            catch (npe: NullPointerException) {npe.printStackTrace()}
            catch (iae: IllegalArgumentException) {iae.printStackTrace()}
            catch (me: IllegalStateException) {me.printStackTrace()}
            catch (re: RuntimeException) {re.printStackTrace()}
            catch (e: Exception) {e.printStackTrace()}
        }

        binding.showHideMap.setOnClickListener {
            // Launched on Main because showHideMapTask is given the clicked view.
            lifecycleScope.launch(Dispatchers.Main) {
                showHideMapTask(it)
            }
        }
        binding.closeMsgTextToSpeech.setOnClickListener{
            binding.msgTextToSpeech.visibility = View.GONE
        }
    }

    override fun subscribeToObservables() {
        // ptisSubscriber receives both the binding and this activity, so it can call back into
        // busMarker and setAlert.
        FlowObserver(this, viewModel.ptisByBusStop, ptisSubscriber(binding, this))
        FlowObserver(this, viewModel.connectionPing) {
            ping = it
            binding.imageConnection.setColorFilter(connectionPingColor(it))
        }
    }

    /**
     * Cancels any running job first, so that only one fetch chain exists; isDelay is true only
     * when the polling loop schedules the next fetch.
     */
    private fun getData(isDelay: Boolean) {
        try {
            cancelGetDataJob()
            getDataJob = lifecycleScope.launch {
               getDataTask(isDelay, this@NearbyBusByStopActivity)
            }
        }
        catch (me: IllegalStateException) {me.printStackTrace()}
        catch (re: RuntimeException) {re.printStackTrace()}
        catch (e: Exception) {e.printStackTrace()}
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
        getData(false)
        try {
            // The host is taken from Config.ptisApi(); parsing errors and native link errors are
            // logged and the ping is skipped.
            viewModel.connectionPing(Config.ptisApi().getHost())
        }
        catch (use: URISyntaxException) { use.printStackTrace() }
        catch (ule: UnsatisfiedLinkError) { ule.printStackTrace() }
    }

    /**
     * Stops polling and pinging together, and onResume restarts both with an immediate fetch.
     */
    override fun onPause() {
        super.onPause()
        cancelGetDataJob()
        viewModel.connectionPingStop()
    }

    override fun onStop() {
        super.onStop()
        try {
            // The player is released and nulled so that setAlert creates a fresh one after the
            // activity restarts.
            vibrator?.cancel()
            textToSpeech?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        }
        catch (me: IllegalStateException) {me.printStackTrace()}
        catch (re: RuntimeException) {re.printStackTrace()}
        catch (e: Exception) {e.printStackTrace()}
    }

    override fun onDestroy() {
        // The engine is shut down only here, because onStop just stops speech and the engine is
        // reused after a restart.
        textToSpeech?.shutdown()
        textToSpeech = null
        super.onDestroy()
    }

    fun setAlert(data: List<BusPtis>) {
        try {
            // Keeps buses with an eta of 1.0 or less, and a missing eta counts as 0.0; for
            // example, etas null, 0.5 and 1.5 give two matches.
            data.filter {(it.eta ?: 0.0) <= 1.0}.also {
                if (it.isNotEmpty()) {
                    vibrator?.cancel()
                    if (isTextToSpeech) {
                        // Speech is not restarted while it is still talking, so repeated polls do
                        // not cut off an announcement.
                        if (textToSpeech?.isSpeaking!=true) {
                            textToSpeech?.speak(speechBusArrived(it), TextToSpeech.QUEUE_FLUSH, null, null)
                        }
                    } else {
                        if (mediaPlayer == null) {
                            mediaPlayer = MediaPlayer.create(this, R.raw.alert_nearby_bus)
                        }
                        mediaPlayer?.start()
                    }
                    // Vibrates for 1000 ms, using VibrationEffect on O and later and the older
                    // duration overload before that.
                    if (isAtLeastSdkVersion(Build.VERSION_CODES.O)) {
                        vibrator?.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE))
                    } else {
                        vibrator?.vibrate(1000)
                    }
                }
            }
        }
        catch (me: IllegalStateException) {me.printStackTrace()}
        catch (re: RuntimeException) {re.printStackTrace()}
        catch (e: Exception) {e.printStackTrace()}
    }

    override fun onClickNearbyBus(data: BusPtis) {
        if (binding.cardMap.visibility == View.VISIBLE) {
            try {
                // If no key matches the imei, the lookup yields a null marker: the camera and info
                // window are skipped, but the scroll still happens.
                val marker = busMarker[busMarker.keys.firstOrNull {
                    it.key == data.imei
                }]
                marker?.position?.let {
                    googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(it, 14.25f))
                }
                marker?.showInfoWindow()
                // Scrolls back to the top so that the map holding the selected marker is on
                // screen.
                binding.scrollView.smoothScrollTo(0, 0)
            }
            catch (npe: NullPointerException) {npe.printStackTrace()}
            catch (iae: IllegalArgumentException) {iae.printStackTrace()}
            catch (me: IllegalStateException) {me.printStackTrace()}
            catch (re: RuntimeException) {re.printStackTrace()}
            catch (e: Exception) {e.printStackTrace()}
        }
    }

    private fun initMap(){
        try {
            // The cast throws when the fragment is absent, which the catch below reports with a
            // snackbar.
            val mapFragment = supportFragmentManager.findFragmentById(R.id.viewMap) as SupportMapFragment
            lifecycleScope.launch {
                // The block runs while the lifecycle is at least CREATED and is cancelled on
                // destroy.
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED){
                    mapLifecycleTask(this@NearbyBusByStopActivity, mapFragment, this)
                }
            }
        }
        catch (e:Exception) {
            e.printStackTrace()
            snackBarNegative(layoutInflater, binding.root, resources.getString(R.string.error_message_maps))
        }
    }

    fun markerZoom(zoom: Boolean) {
        try {
            // Does nothing when there are no markers yet or the zoom state has not changed.
            if (busMarker.isNotEmpty() && changeZoom != zoom) {
                changeZoom = zoom
                // Icons are cached per bus color, so each color is only rendered once per zoom level
                runBlocking {
                    // Starts with an icon in the stop's colour. Markers are visited in HashMap
                    // order, and a new icon is looked up only when the colour changes: for colours
                    // stop, red, red, blue, red is resolved once and blue once.
                    var currentColor: String? = busStop.color
                    var icon: BitmapDescriptor? = withContext(Dispatchers.Default) {
                        markerBitmap(this@NearbyBusByStopActivity, zoom, currentColor)
                    }
                    for (i in busMarker.keys) {
                        if (currentColor != i.color) {
                            currentColor = i.color
                            val icons = if (zoom) busIconZoom else busIconNotZoom
                            // A cache hit skips rendering for this colour.
                            if (icons[currentColor] != null) {
                                icon = icons[currentColor]
                            }
                            else {
                                val bitmap = async {
                                    asyBitmap(this@NearbyBusByStopActivity, zoom, currentColor)
                                }.await()
                                // When rendering returns null, the icon keeps its previous value,
                                // and that icon is applied to this marker.
                                if (bitmap != null) {
                                    icon = BitmapDescriptorFactory.fromBitmap(bitmap)
                                    try {
                                        if (zoom) busIconZoom[currentColor] = icon else busIconNotZoom[currentColor] = icon
                                    } catch (cce: ClassCastException) {cce.printStackTrace()}
                                }
                            }
                        }
                        // Every marker gets an icon, including those whose colour matched the
                        // previous marker.
                        busMarker[i]?.setIcon(icon)
                    }
                }
            }
        }
        catch (npe: NullPointerException) {npe.printStackTrace()}
        catch (iae: IllegalArgumentException) {iae.printStackTrace()}
        catch (me: IllegalStateException) {me.printStackTrace()}
        catch (re: RuntimeException) {re.printStackTrace()}
        catch (e: Exception) {e.printStackTrace()}
    }

    /**
     * updateBusMarkers runs in lifecycleScope, and the completion handler receives a non-null
     * cause on failure or cancellation, which shows the failure snackbar.
     */
    fun busMarker(data: List<BusPtis>?) = lifecycleScope.launch {
        updateBusMarkers(data, this@NearbyBusByStopActivity)
    }.invokeOnCompletion {
        try {
            it?.let {
                snackBarNegative(layoutInflater, binding.root, resources.getString(R.string.failed_view_bus))
            }
        } catch (npe: NullPointerException) {npe.printStackTrace()} finally {
            // Schedules the next fetch with a delay while resumed, so each marker update starts
            // the next poll and keeps the refresh loop going.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) getData(true)
        }
    }

    fun onMarkerMove(marker: Marker, data: BusPtis) {
        try {
            // Posting to the main looper keeps the marker and map calls on the main thread,
            // whatever thread the caller uses.
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                // Refreshes the server time shown in the info window; a tag that is not a
                // TrackingInfoWindowModel becomes null.
                marker.tag = (marker.tag as? TrackingInfoWindowModel)?.copy(
                    dateTime = data.dtServer
                )
                // Moves the marker only when both coordinates are present; the angle is passed as
                // its rotation.
                if (data.lat != null && data.lng != null) googleMap?.animateMarker(LatLng(data.lat!!, data.lng!!), marker = marker, rotate = data.angle)
                // Re-showing an open info window redraws it with the updated tag.
                if (marker.isInfoWindowShown) marker.showInfoWindow()
            }
        }
        catch (npe: NullPointerException) {npe.printStackTrace()}
        catch (iae: IllegalArgumentException) {iae.printStackTrace()}
        catch (me: IllegalStateException) {me.printStackTrace()}
        catch (re: RuntimeException) {re.printStackTrace()}
        catch (e: Exception) {e.printStackTrace()}
    }
}
