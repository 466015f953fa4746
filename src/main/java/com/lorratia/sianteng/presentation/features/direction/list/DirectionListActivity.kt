/*
 * Shows the recommended routes between a departure and a destination passed in the launching
 * bundle, over a map with a marker for each end and a bottom sheet holding the route list.
 * initViews reads both places, sizes the paddings and the sheet, and starts initMap, which waits
 * for the map, adds the markers and frames both points. subscribeToObservables renders the view
 * model's recommendRoute state into the list; getData is triggered from onResume, the swap button
 * and the retry button. The swap button exchanges the two places, moves the markers and fetches
 * again. Tapping a route opens the detail screen with the route and both places.
 */
package com.lorratia.sianteng.presentation.features.direction.list

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.db.entity.AddressPlaceEntity
import com.lorratia.sianteng.data.remote.dto.RecommendRouteDto
import com.lorratia.sianteng.databinding.ActivityDirectionListBinding
import com.lorratia.sianteng.extension.bitmapDestination
import com.lorratia.sianteng.extension.bitmapMyLocation
import com.lorratia.sianteng.extension.bundle
import com.lorratia.sianteng.extension.enabled
import com.lorratia.sianteng.extension.heightPixels
import com.lorratia.sianteng.extension.isAtLeastSdkVersion
import com.lorratia.sianteng.extension.safetyNavigateBundle
import com.lorratia.sianteng.extension.slideHorizontalTransitionMaxSdk33
import com.lorratia.sianteng.extension.slideHorizontalTransitionMinSdk34
import com.lorratia.sianteng.extension.swapAnimation
import com.lorratia.sianteng.extension.widthPixels
import com.lorratia.sianteng.presentation.common.snackBarNegative
import com.lorratia.sianteng.presentation.features.direction.DirectionViewModel
import com.lorratia.sianteng.presentation.features.direction.detail.DirectionDetailActivity
import com.lorratia.sianteng.presentation.features.direction.list.component.DirectionRouteAdapter
import com.lorratia.sianteng.presentation.features.direction.list.component.IDirectionRouteAdapter
import com.lorratia.sianteng.util.Resource
import com.lorratia.sianteng.util.observer.FlowObserver
import com.lorratia.sianteng.util.view.infoWindow.TrackingInfoWindow
import com.lorratia.sianteng.util.view.infoWindow.TrackingInfoWindowModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Hosts the route list and the map; it is also the adapter's click listener, so a tapped route
 * arrives in onDirectionRouteAdapter.
 */
@AndroidEntryPoint
class DirectionListActivity :
    Hilt_DirectionListActivity<ActivityDirectionListBinding>(ActivityDirectionListBinding::inflate),
    IDirectionRouteAdapter {
    private val viewModel: DirectionViewModel by viewModels()
    /**
     * Set only from the launching bundle and exchanged with destinationLocation by the swap
     * button; initViews finishes the activity before any read if either place is missing.
     */
    private lateinit var departureLocation: AddressPlaceEntity
    private lateinit var destinationLocation: AddressPlaceEntity
    /**
     * Stays null until getMapAsync delivers the map, so every map call goes through a safe call
     * and does nothing before then.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Null when bitmapMyLocation returns null or adding fails; the myLocation button and the swap
     * then skip this marker.
     */
    private var departureMarker: Marker? = null
    private var destinationMarker: Marker? = null
    /**
     * The four paddings are in pixels and are filled in initViews before the map exists; the
     * bottom values follow the sheet state.
     */
    private var paddingMap: Int = 0
    private var paddingBottomCollapsed: Int = 0
    /**
     * Half the screen height minus x50dp; on a 2400-pixel screen with x50dp at 150 px this is
     * 1050.
     */
    private var paddingBottomExpanded: Int = 0
    /**
     * A quarter of the screen width, for example 270 px on a 1080-pixel-wide screen, used as the
     * bounds padding when framing both points.
     */
    private var paddingAnimateCamera: Int = 0
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    @Inject
    lateinit var directionRouteAdapter: DirectionRouteAdapter

    @Inject
    lateinit var trackingInfoWindow: TrackingInfoWindow

    /**
     * slideHorizontalTransitionMinSdk34 is called before super.initViews.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        slideHorizontalTransitionMinSdk34()
        super.initViews(savedInstanceState)

        // On API 33 and above the typed getParcelable is used; below it the untyped call is cast
        // with as?, so a value of another type gives null and leaves the field unset.
        bundle?.let { arguments ->
            @Suppress("DEPRECATION")
            val departure = if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
                arguments.getParcelable("departureLocation", AddressPlaceEntity::class.java)
            } else {
                arguments.getParcelable<Parcelable>("departureLocation") as? AddressPlaceEntity
            }
            departure?.let { departureLocation = it }

            @Suppress("DEPRECATION")
            val destination = if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
                arguments.getParcelable("destinationLocation", AddressPlaceEntity::class.java)
            } else {
                arguments.getParcelable<Parcelable>("destinationLocation") as? AddressPlaceEntity
            }
            destination?.let { destinationLocation = it }
        }

        // Without both places nothing below can run, since reading an unset lateinit throws, so
        // the screen closes at once.
        if (!::departureLocation.isInitialized || !::destinationLocation.isInitialized) {
            finish()
            return
        }

        paddingMap = resources.getDimensionPixelSize(R.dimen.x10dp)
        paddingBottomCollapsed = resources.getDimensionPixelSize(R.dimen.x100dp)
        paddingBottomExpanded =
            (heightPixels() / 2) - resources.getDimensionPixelSize(R.dimen.x50dp)
        paddingAnimateCamera = (widthPixels() / 2) / 2

        binding.run {
            departureText.text = departureLocation.name
            destinationText.text = destinationLocation.name
            desc.isSelected = true

            recyclerView.run {
                // The listener is set before the adapter is attached, so every click reaches this
                // activity.
                directionRouteAdapter.listener = this@DirectionListActivity
                adapter = directionRouteAdapter
            }

            // The sheet takes 70% of the screen height, for example 1680 px on a 2400-pixel
            // screen.
            bottomSheet.layoutParams.height = (heightPixels() * 0.7).roundToInt()
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            // Map padding tracks the sheet so the visible map area and camera centring exclude the
            // part the sheet covers; calls made before the map is ready are no-ops.
            bottomSheetBehavior.addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        try {
                            when (newState) {
                                BottomSheetBehavior.STATE_COLLAPSED -> googleMap?.setPadding(
                                    paddingMap,
                                    paddingMap,
                                    paddingMap,
                                    paddingBottomCollapsed
                                )

                                BottomSheetBehavior.STATE_EXPANDED -> googleMap?.setPadding(
                                    paddingMap,
                                    paddingMap,
                                    paddingMap,
                                    paddingBottomExpanded
                                )

                                // The sheet is never left hidden
                                BottomSheetBehavior.STATE_HIDDEN -> bottomSheetBehavior.state =
                                    BottomSheetBehavior.STATE_COLLAPSED

                                else -> {}
                            }
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                        } catch (e: IllegalArgumentException) {
                            e.printStackTrace()
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        } catch (e: RuntimeException) {
                            e.printStackTrace()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                }
            )
            // The sheet starts expanded; the callback may fire while googleMap is still null,
            // which is why initMap sets the expanded padding itself.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        initMap()
    }

    /**
     * The outer catch covers only the fragment lookup, including the cast, and the launch;
     * failures inside the coroutine are handled by its own try blocks.
     */
    private fun initMap() = try {
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.viewMap) as SupportMapFragment
        lifecycleScope.launch {
            // The lifecycle reaches CREATED once per activity instance and stays there until
            // destruction, so this block sets the map up once.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Suspends until getMapAsync calls back, then stores the map; everything below
                // runs only with a ready map.
                googleMap = suspendCancellableCoroutine { cancellableContinuation ->
                    mapFragment.getMapAsync { cancellableContinuation.resume(it) }
                }

                try {
                    googleMap?.uiSettings?.run {
                        isMyLocationButtonEnabled = false
                        isMapToolbarEnabled = false
                        isCompassEnabled = false
                    }
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }

                try {
                    googleMap?.run {
                        // Matches the initial expanded sheet state set in initViews.
                        setPadding(
                            paddingMap,
                            paddingMap,
                            paddingMap,
                            paddingBottomExpanded
                        )
                        // Shows the departure at zoom 14 first; the framing of both points comes
                        // after the markers are placed.
                        moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(
                                    departureLocation.lat,
                                    departureLocation.lng
                                ), 14f
                            )
                        )
                        setInfoWindowAdapter(trackingInfoWindow)
                    }
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                try {
                    // No marker is added when the bitmap is null; the tag carries the name shown
                    // for this marker.
                    bitmapMyLocation()?.let { bitmap ->
                        departureMarker = googleMap?.addMarker(
                            MarkerOptions()
                                .apply {
                                    position(
                                        LatLng(
                                            departureLocation.lat,
                                            departureLocation.lng
                                        )
                                    )
                                    icon(
                                        BitmapDescriptorFactory.fromBitmap(
                                            bitmap
                                        )
                                    )
                                }
                        )?.apply {
                            tag = TrackingInfoWindowModel(
                                name = departureLocation.name
                            )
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
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                try {
                    // Same as the departure marker, but its TrackingInfoWindowModel also carries a
                    // colour.
                    bitmapDestination()?.let { bitmap ->
                        destinationMarker = googleMap?.addMarker(
                            MarkerOptions()
                                .apply {
                                    position(
                                        LatLng(
                                            destinationLocation.lat,
                                            destinationLocation.lng
                                        )
                                    )
                                    icon(
                                        BitmapDescriptorFactory.fromBitmap(
                                            bitmap
                                        )
                                    )
                                }
                        )?.apply {
                            tag = TrackingInfoWindowModel(
                                name = destinationLocation.name,
                                color = "#F59638"
                            )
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
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                // Waits half a second after the first camera move before animating to a view that
                // fits both points.
                delay(500L)
                animateMoveCameraMap()
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        snackBarNegative(
            layoutInflater,
            binding.root,
            resources.getString(R.string.error_message_maps)
        )
    }

    override fun initListener() {
        // From API 33 back gestures go to OnBackInvokedDispatcher, below that to
        // OnBackPressedDispatcher; both end in onBackPressedHandle, as the toolbar icon does.
        if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
            ) { onBackPressedHandle() }
        } else {
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() = onBackPressedHandle()
                }
            )
        }

        binding.imageNav.setOnClickListener { onBackPressedHandle() }

        // Recentres on the departure marker at zoom 14 and opens its info window; nothing happens
        // when the marker is null.
        binding.myLocation.setOnClickListener {
            try {
                departureMarker?.position?.let { latLng ->
                    googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f))
                    departureMarker?.showInfoWindow()
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        binding.swap.setOnClickListener {
            // Swapping is ignored while a route request is loading.
            if (viewModel.recommendRoute.value !is Resource.Loading) {
                lifecycleScope.launch {
                    // The button stays disabled for the whole sequence and is re-enabled only
                    // after the final 750 ms delay, so taps made during the swap are not
                    // registered.
                    it.isEnabled = false
                    it.swapAnimation()

                    // Swap data
                    val temp = destinationLocation
                    destinationLocation = departureLocation
                    departureLocation = temp

                    // Labels change 250 ms after the swap animation starts.
                    delay(250L)

                    binding.run {
                        departureText.text = departureLocation.name
                        destinationText.text = destinationLocation.name
                    }

                    try {
                        // Both markers keep their own icons and only move: the destination marker
                        // takes the new destination's position, name and colour, and the departure
                        // marker takes the new departure's; an open info window is hidden before
                        // its tag is replaced.
                        destinationMarker?.run {
                            if (isInfoWindowShown) hideInfoWindow()
                            position = LatLng(destinationLocation.lat, destinationLocation.lng)
                            tag = TrackingInfoWindowModel(
                                name = destinationLocation.name,
                                color = "#F59638"
                            )
                        }
                        departureMarker?.run {
                            if (isInfoWindowShown) hideInfoWindow()
                            position = LatLng(departureLocation.lat, departureLocation.lng)
                            tag = TrackingInfoWindowModel(
                                name = departureLocation.name
                            )
                        }
                        // Requests routes again in the new order; onResume alone would not refetch
                        // once a Success is held.
                        getData()
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    // Reframes the map around the new departure, using the new pair of points.
                    animateMoveCameraMap()

                    delay(750L)
                    it.enabled()
                }
            }
        }

        binding.retryButton.setOnClickListener { getData() }
    }

    /**
     * Closes the screen, then applies the horizontal slide transition with true.
     */
    private fun onBackPressedHandle() {
        finish()
        slideHorizontalTransitionMaxSdk33(true)
    }

    override fun subscribeToObservables() {
        // Loading clears the list and shows the shimmer; Success fills the list or shows the empty
        // image; Error shows the retry button and a snackbar with the message.
        FlowObserver(this, viewModel.recommendRoute) {
            when (it) {
                is Resource.Loading -> {
                    binding.run {
                        retryButton.visibility = View.GONE
                        viewLineContent.visibility = View.GONE
                        imageEmpty.visibility = View.GONE

                        directionRouteAdapter.clearAdapter()
                        shimmer.startShimmer()
                        shimmer.visibility = View.VISIBLE
                    }
                }

                is Resource.Success -> {
                    binding.run {
                        shimmer.stopShimmer()
                        shimmer.visibility = View.GONE

                        // Content and the empty image are opposite: an empty list shows imageEmpty
                        // and hides viewLineContent.
                        viewLineContent.visibility =
                            if (it.data.isNotEmpty()) View.VISIBLE else View.GONE

                        directionRouteAdapter.addAllCheckData(it.data)
                        imageEmpty.visibility =
                            if (it.data.isNotEmpty()) View.GONE else View.VISIBLE
                    }
                }

                is Resource.Error -> {
                    binding.run {
                        shimmer.stopShimmer()
                        shimmer.visibility = View.GONE
                        retryButton.visibility = View.VISIBLE

                        snackBarNegative(layoutInflater, root, it.message)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Coordinates are sent as their Double text, for example -6.2 becomes "-6.2", in the order
     * departure lat, departure lng, destination lat, destination lng.
     */
    private fun getData() {
        viewModel.recommendRoute(
            "${departureLocation.lat}",
            "${departureLocation.lng}",
            "${destinationLocation.lat}",
            "${destinationLocation.lng}",
        )
    }

    override fun onResume() {
        super.onResume()
        // Fetches on the first resume and after an error, but keeps a Success, so coming back from
        // the detail screen does not reload the list.
        if (viewModel.recommendRoute.value !is Resource.Success) getData()
    }

    /**
     * Passes the tapped route with the current, possibly swapped, places under the same keys
     * initViews reads.
     */
    override fun onDirectionRouteAdapter(data: RecommendRouteDto) {
        safetyNavigateBundle(
            DirectionDetailActivity(),
            Bundle().apply {
                putParcelable("responseData", data)
                putParcelable("departureLocation", departureLocation)
                putParcelable("destinationLocation", destinationLocation)
            }
        )
        slideHorizontalTransitionMaxSdk33()
    }

    /**
     * Frames departure and destination with the departure at the centre of the bounds; any failure
     * falls back to centring the departure at zoom 14.
     */
    private fun animateMoveCameraMap() {
        try {
            // Destination mirrored through the departure, so the departure stays in the centre of the bounds
            val northEast =
                LatLng(2 * departureLocation.lat - destinationLocation.lat, 2 * departureLocation.lng - destinationLocation.lng)
            // For departure (1.0, 2.0) and destination (1.5, 2.4) the other point is (0.5, 1.6),
            // giving bounds from 0.5 to 1.5 and 1.6 to 2.4 whose centre is (1.0, 2.0).
            val northWest = LatLng(destinationLocation.lat, destinationLocation.lng)

            val builder = LatLngBounds.Builder()
            builder.include(northWest)
            builder.include(northEast)
            // newLatLngBounds without a size throws IllegalStateException if the map has no layout
            // yet; the catch blocks below then use the zoom-14 fallback.
            googleMap?.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    builder.build(),
                    paddingAnimateCamera
                )
            )
        } catch (e: NullPointerException) {
            // Each catch below logs the error and falls back to centring the departure at zoom 14.
            e.printStackTrace()
            try {
                googleMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(departureLocation.lat, departureLocation.lng),
                        14f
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
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            try {
                googleMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(departureLocation.lat, departureLocation.lng),
                        14f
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
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            try {
                googleMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(departureLocation.lat, departureLocation.lng),
                        14f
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
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
            try {
                googleMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(departureLocation.lat, departureLocation.lng),
                        14f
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
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            try {
                googleMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(departureLocation.lat, departureLocation.lng),
                        14f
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
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
}
