/*
 * Shows a bottom-sheet map where the user pans the camera under a fixed center marker to choose an
 * address, then returns that address through IMapAddressResult. initViews reads the mode and the
 * starting address from the arguments and waits for the map. It then starts two collectors. Camera
 * movement switches to the moving marker and puts the address panel into loading. Camera idle asks
 * DirectionViewModel for the address at the camera target. subscribeToObservables fills the panel
 * from that lookup and stores the result in data, which the confirm button hands back. Once the
 * map is ready, a location permission request leads to GPS, whose fixes feed the my-location
 * button.
 */
package com.lorratia.sianteng.presentation.features.direction.mapAddress

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.ktx.awaitMap
import com.google.maps.android.ktx.cameraIdleEvents
import com.google.maps.android.ktx.cameraMoveEvents
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.db.entity.AddressPlaceEntity
import com.lorratia.sianteng.databinding.DialogMapAddressBinding
import com.lorratia.sianteng.extension.isAtLeastSdkVersion
import com.lorratia.sianteng.presentation.common.dialog.settingDialog
import com.lorratia.sianteng.presentation.common.snackBarNegative
import com.lorratia.sianteng.presentation.features.direction.DirectionViewModel
import com.lorratia.sianteng.util.Resource
import com.lorratia.sianteng.util.gps.GpsEvent
import com.lorratia.sianteng.util.gps.GpsUtils
import com.lorratia.sianteng.util.gps.LocationViewModel
import com.lorratia.sianteng.util.gps.OnGpsListener
import com.lorratia.sianteng.util.observer.FlowObserver
import com.lorratia.sianteng.util.permission.PermissionResult
import com.lorratia.sianteng.util.permission.permissionLocation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MapAddressDialog : Hilt_MapAddressDialog<DialogMapAddressBinding>(DialogMapAddressBinding::inflate) {


    private val viewModel : DirectionViewModel by viewModels()

    /**
     * Starts as the address from the arguments and is replaced by each successful lookup. The
     * confirm button sends it only when it is not null. A non-null value also stops onGps from
     * moving the camera.
     */
    private var data : AddressPlaceEntity? = null
    private var googleMap : GoogleMap? = null
    /**
     * Mode read from "responseData". A value of 1 selects the destination images and title, and
     * any other value selects the my-location ones. It is passed back unchanged with the result.
     */
    private var isFocus : Int = 0

    @Inject
    lateinit var gpsUtils: GpsUtils
    private val locationViewModel: LocationViewModel by viewModels()
    /**
     * Latest device position from LocationViewModel. It stays null until the first fix, so the
     * my-location button does nothing before then.
     */
    private var myLatLng : LatLng? = null

    companion object {
        // Default camera position when no address is given
        private const val LAT_OFFICE_JTG = -6.98703315
        private const val LNG_OFFICE_JTG = 110.3686591195502

        /**
         * Removes any fragment already tagged "MapAddressDialog" in the same transaction that
         * shows the new one, so only one copy is shown. A Fragment listener is stored as the
         * target fragment, and any other listener is not stored. Exceptions from building or
         * showing the dialog are printed and swallowed, so nothing appears and the caller is not
         * told.
         */
        fun mapAddressDialog(
            fm: FragmentManager,
            listener: IMapAddressResult,
            b: Bundle
        ) {
            try {
                val fragment = MapAddressDialog()
                fragment.arguments = b
                val fragmentTransaction: FragmentTransaction = fm.beginTransaction()
                val prevFragment: Fragment? = fm.findFragmentByTag("MapAddressDialog")
                if (prevFragment != null) {
                    fragmentTransaction.remove(prevFragment)
                }
                // Request code 0 is not read anywhere in this class.
                if (listener is Fragment) @Suppress("DEPRECATION") fragment.setTargetFragment(listener, 0)
                fragment.show(fragmentTransaction, "MapAddressDialog")
            }catch (e: IllegalStateException){
                e.printStackTrace()
            }catch (e: RuntimeException){
                e.printStackTrace()
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * The listener passed to mapAddressDialog: a fragment is kept as this dialog's target
     * fragment, any other listener is the host activity. Both are looked up when a result is
     * delivered, so a dialog that the system recreated reaches the recreated host, and no closed
     * screen is held.
     */
    @Suppress("DEPRECATION")
    private val listenerResult get() = (targetFragment ?: activity) as IMapAddressResult

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, so it is called in onCreate rather than
        // initViews.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRoundedStyle)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        // Bundle.getInt returns 0 for a missing "responseData" key, which selects the my-location
        // mode.
        arguments?.let {
            isFocus = it.getInt("responseData")
            // From API 33 the typed getParcelable is used. Older versions use the untyped call
            // plus a safe cast, so a parcelable of another type leaves data null.
            if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
                data = it.getParcelable("intentData", AddressPlaceEntity::class.java)
            } else {
                data = it.getParcelable<Parcelable>("intentData") as? AddressPlaceEntity
            }
        }

        val parent = (binding.root.parent as View)
        // The sheet neither collapses nor drags, so panning the map is never taken as a drag on
        // the sheet.
        val behavior = BottomSheetBehavior.from(parent)
        behavior.skipCollapsed = true
        behavior.isDraggable = false

        if(isFocus == 1){
            binding.marker.setImageResource(R.drawable.ic_marker_destination)
            binding.markerMove.setImageResource(R.drawable.ic_marker_destination_loading)
            binding.title.text = resources.getString(R.string.set_lokasi_tujuan)
            binding.addressImage.setImageResource(R.drawable.ic_destination)
        }else{
            binding.marker.setImageResource(R.drawable.ic_marker_my_location)
            binding.markerMove.setImageResource(R.drawable.ic_marker_my_location_loading)
            binding.title.text = resources.getString(R.string.set_lokasimu)
            binding.addressImage.setImageResource(R.drawable.ic_departure)
        }

        // Starting with a visible shimmer marks a lookup as pending. contentStartLoading relies on
        // shimmer visibility as that flag.
        binding.shimmer.startShimmer()

        try {
            // Only errors thrown before the coroutine is launched, such as this lookup or cast,
            // reach the outer catch and its snackbar. Exceptions inside the launched block do not
            // reach it.
            val mapFragment = childFragmentManager.findFragmentById(R.id.viewMap) as SupportMapFragment
            lifecycleScope.launch {
                // awaitMap suspends until the map is ready. The two collectors below are children
                // of this block, so they are cancelled whenever the block stops. They are launched
                // again, along with the permission request, if it restarts.
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    googleMap = mapFragment.awaitMap()
                    try {
                        if(googleMap?.uiSettings != null){
                            googleMap?.uiSettings?.isMyLocationButtonEnabled = false
                            googleMap?.uiSettings?.isMapToolbarEnabled = false
                            googleMap?.uiSettings?.isCompassEnabled = false
                        }
                    }catch (e: NullPointerException){
                        e.printStackTrace()
                    }

                    // Bottom padding moves the point that the camera target refers to upward by
                    // half of x100dp. This changes both the initial centering and the position
                    // read on idle.
                    googleMap?.setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.x100dp))
                    try {
                        // Centers on the given address, or on the default coordinates when data or
                        // its lat/lng is null, at zoom 14.5.
                        googleMap?.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(data?.lat?: LAT_OFFICE_JTG, data?.lng ?: LNG_OFFICE_JTG),
                                14.5f
                            )
                        )
                    }catch (e: NullPointerException){
                        e.printStackTrace()
                    }catch (e: IllegalArgumentException){
                        e.printStackTrace()
                    }catch (e: IllegalStateException){
                        e.printStackTrace()
                    }catch (e: RuntimeException){
                        e.printStackTrace()
                    }catch (e: Exception){
                        e.printStackTrace()
                    }

                    // A single pan emits many move events. The first hides the address panel, and
                    // each later one finds the shimmer visible and cancels the running lookup.
                    launch {
                        googleMap?.cameraMoveEvents()?.collect {
                            try {
                                binding.marker.visibility = View.GONE
                                binding.contentMarkerMove.visibility = View.VISIBLE
                                contentStartLoading()
                            }catch (e: NullPointerException){
                                e.printStackTrace()
                            }catch (e: IllegalArgumentException){
                                e.printStackTrace()
                            }catch (e: IllegalStateException){
                                e.printStackTrace()
                            }catch (e: RuntimeException){
                                e.printStackTrace()
                            }catch (e: Exception){
                                e.printStackTrace()
                            }
                        }
                    }
                    // Idle ends the pan. It restores the fixed marker and requests the address at
                    // the padded camera center, whose result arrives through
                    // subscribeToObservables.
                    launch {
                        googleMap?.cameraIdleEvents()?.collect {
                            try {
                                binding.contentMarkerMove.visibility = View.GONE
                                binding.marker.visibility = View.VISIBLE
                                googleMap?.cameraPosition?.target?.let {
                                    viewModel.addressByLatLng(it.latitude, it.longitude)
                                }
                            }catch (e: NullPointerException){
                                e.printStackTrace()
                            }catch (e: IllegalArgumentException){
                                e.printStackTrace()
                            }catch (e: IllegalStateException){
                                e.printStackTrace()
                            }catch (e: RuntimeException){
                                e.printStackTrace()
                            }catch (e: Exception){
                                e.printStackTrace()
                            }
                        }
                    }
                    // The permission request runs after both collectors are launched and a 100 ms
                    // pause.
                    delay(100L)
                    requestPermission()
                }
            }

        }catch (e: Exception){
            e.printStackTrace()
            // Shown on the dialog's own decor view so it appears above the sheet. It is skipped
            // when the dialog or context is already gone.
            dialog?.window?.decorView?.let { view ->
                context?.let { context ->
                    context.snackBarNegative(
                        layoutInflater = layoutInflater,
                        view = view,
                        message = resources.getString(R.string.error_message_maps),
                        padding = resources.getDimensionPixelSize(R.dimen.x42dp)
                    )
                }
            }
        }


    }

    override fun initListener() {

        // Closes without sending any result.
        binding.imageNav.setOnClickListener {
            dismiss()
        }
        // Animates to the last GPS fix while keeping the current zoom. Zoom 14.5 is used only if
        // no camera position is available.
        binding.myLocation.setOnClickListener {
            try {
                myLatLng?.let {
                    googleMap?.let {map ->
                        val currentZoom = map.cameraPosition?.zoom ?: 14.5f // Default zoom if none
                        map.animateCamera(CameraUpdateFactory.newLatLngZoom(it, currentZoom))
                    }
                }
            }catch (e: NullPointerException){
                e.printStackTrace()
            }catch (e: IllegalArgumentException){
                e.printStackTrace()
            }catch (e: IllegalStateException){
                e.printStackTrace()
            }catch (e: RuntimeException){
                e.printStackTrace()
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
        // The result is delivered from the bounce animation's end callback, so the close and the
        // callback wait until the animation finishes.
        binding.button.setOnClickListener { view ->
            val animation =
                AnimationUtils.loadAnimation(requireContext(), R.anim.button_bounce)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    try {
                        dismiss()
                        // With no address, the dialog only closes. listenerResult is resolved
                        // here, at delivery time.
                        data?.let {
                            listenerResult.onMapAddressResult(isFocus, it)
                        }
                    }catch (e: IllegalStateException){
                        e.printStackTrace()
                    }catch (e: RuntimeException){
                        e.printStackTrace()
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            view.startAnimation(animation)
        }

    }

    override fun subscribeToObservables() {
        // Only Success and Error are handled. Any other Resource state leaves the panel in its
        // loading look.
        FlowObserver(this, viewModel.addressByLatLng) {
            if (it is Resource.Success) {
                contentEndLoading(it.data)
            }
            if (it is Resource.Error) {
                // An error clears the texts but keeps the previous data. It also leaves the button
                // hidden, so the old address cannot be confirmed from this state.
                contentEndLoading(null)
                dialog?.window?.decorView?.let { view ->
                    context?.let { context ->
                        context.snackBarNegative(
                            layoutInflater = layoutInflater,
                            view = view,
                            message = it.message,
                            padding = resources.getDimensionPixelSize(R.dimen.x42dp)
                        )
                    }
                }
            }
        }
    }

    /**
     * When the shimmer is already visible, a lookup is treated as in flight. It is cancelled and
     * the panel stays as it is. Example: pan starts, the first move event hides the address, line
     * and button and shows the shimmer. The next move events cancel whatever lookup is running,
     * and idle then starts a fresh one.
     */
    private fun contentStartLoading() {
        if (binding.shimmer.visibility == View.VISIBLE) {
                viewModel.addressByLatLngCancel()
        } else {
            binding.contentAddress.visibility = View.GONE
            binding.viewLine.visibility = View.GONE
            binding.button.visibility = View.GONE
            binding.shimmer.startShimmer()
            binding.shimmer.visibility = View.VISIBLE
        }
    }

    /**
     * The line and button become visible only with a non-null address, which ties confirmation to
     * a successful lookup.
     */
    private fun contentEndLoading(data : AddressPlaceEntity?){
        binding.shimmer.stopShimmer()
        binding.shimmer.visibility = View.GONE
        binding.contentAddress.visibility = View.VISIBLE
        if(data == null){
            binding.addressTitle.text = ""
            binding.addressDesc.text = ""
        }else{
            // Qualified with the class name because the parameter shadows the field.
            this@MapAddressDialog.data = data
            binding.addressTitle.text = data.name
            binding.addressDesc.text = data.address
            binding.viewLine.visibility = View.VISIBLE
            binding.button.visibility = View.VISIBLE
        }
    }

    /**
     * The returned Job is not kept by any caller here. A null permission result is dropped without
     * a follow-up.
     */
    private fun requestPermission(): Job {
        return lifecycleScope.launch(Dispatchers.Main) {
            permissionLocation()?.also {
                handleResultPermissions(it)
            }
        }
    }

    private fun handleResultPermissions(permissionRequestResult: PermissionResult) {
        when (permissionRequestResult) {
            is PermissionResult.PermissionGranted -> {
                onGps()
            }

            is PermissionResult.PermissionDenied -> {
                // Both denied cases show the same settings dialog. It is hosted by the activity
                // and skipped if the fragment is detached.
                activity?.let {
                    it.settingDialog(resources.getString(R.string.permission_location_denied))
                }

            }

            is PermissionResult.PermissionDeniedPermanently -> {
                activity?.let {
                    it.settingDialog(resources.getString(R.string.permission_location_denied))
                }
            }

            is PermissionResult.ShowRational -> {
                // ShowRational requests the permission again at once.
                requestPermission()
            }
        }
    }

    private fun onGps() {
        // The location observer is registered whatever GpsEvent arrives. Unavailable additionally
        // opens the system location settings.
        gpsUtils.turnOnGps(object : OnGpsListener {
            override fun onGpsListener(event: GpsEvent) {
                // Observing with the dialog as lifecycle owner stops updates once the dialog is
                // destroyed.
                locationViewModel.locationData().observe(this@MapAddressDialog) {
                    // The camera moves only on the first fix and only when no address was given or
                    // looked up yet. After that, myLatLng is set and the user's panning is left
                    // alone.
                    if(myLatLng == null && data == null){
                        try {
                            googleMap?.moveCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    LatLng(it.latitude, it.longitude),
                                    14.5f
                                )
                            )
                        }catch (e: NullPointerException){
                            e.printStackTrace()
                        }catch (e: IllegalArgumentException){
                            e.printStackTrace()
                        }catch (e: IllegalStateException){
                            e.printStackTrace()
                        }catch (e: RuntimeException){
                            e.printStackTrace()
                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                    }
                    // Updated on every fix so the my-location button targets the newest position.
                    myLatLng = LatLng(it.latitude, it.longitude)
                }
                if (event == GpsEvent.Unavailable) {
                    try {
                        // A missing settings activity is printed and ignored.
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
            }
        })
    }


}
