/*
 * Shows a live camera preview with floating labels for the bus stops that lie within a radius the
 * user picks, from 1 to 5 kilometres. After the AR permission is granted, the camera, the rotation
 * sensors and the overlay are attached, GPS is switched on, and each location fix is stored in the
 * shared `location` field. Bus stops come from the view model's flow and are copied once into
 * `busStops`. `setArView` filters them by distance into `placeList` and the inflated label views,
 * then passes the result to both overlay views. Sensor callbacks keep the overlay's projection and
 * the draw view's heading up to date. `onPause` releases the camera and `onResume` rebuilds it, so
 * the `camera == null` check marks when setup is needed again.
 */
package com.lorratia.sianteng.presentation.features.ar

import android.content.Context
import android.content.Intent
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.opengl.Matrix
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.lorratia.sianteng.R
import com.lorratia.sianteng.databinding.ActivityArShelterBinding
import com.lorratia.sianteng.domain.model.BusStop
import com.lorratia.sianteng.extension.isAtLeastSdkVersion
import com.lorratia.sianteng.extension.isGyroscopeSensor
import com.lorratia.sianteng.extension.safetyNavigateBundle
import com.lorratia.sianteng.presentation.common.snackBarNegative
import com.lorratia.sianteng.presentation.common.snackBarWarning
import com.lorratia.sianteng.presentation.common.dialog.settingDialog
import com.lorratia.sianteng.presentation.features.trackingBus.nearby.NearbyBusByStopActivity
import com.lorratia.sianteng.util.Resource
import com.lorratia.sianteng.util.ar.ARCamera
import com.lorratia.sianteng.util.ar.AROverlayView
import com.lorratia.sianteng.util.ar.Config
import com.lorratia.sianteng.util.ar.PlacesModel
import com.lorratia.sianteng.util.gps.GpsEvent
import com.lorratia.sianteng.util.gps.GpsUtils
import com.lorratia.sianteng.util.gps.LocationViewModel
import com.lorratia.sianteng.util.gps.OnGpsListener
import com.lorratia.sianteng.util.observer.FlowObserver
import com.lorratia.sianteng.util.permission.PermissionResult
import com.lorratia.sianteng.util.permission.permissionAR

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The activity receives rotation-vector and orientation sensor events itself, so the same listener
 * instance is registered and unregistered on the sensor manager.
 */
@AndroidEntryPoint
class ArShelterActivity :
    Hilt_ArShelterActivity<ActivityArShelterBinding>(ActivityArShelterBinding::inflate),
    SensorEventListener {
    /**
     * Null until `initViews` runs; a safe cast is used, so a missing sensor service leaves every
     * sensor call a no-op.
     */
    private var sensorManager: SensorManager? = null
    private var compass: Sensor? = null
    /**
     * Rebuilt after every pause, because `releaseCamera` sets it to null.
     */
    private var arCamera: ARCamera? = null
    private var arOverlayView: AROverlayView? = null
    /**
     * Null means the camera must be opened again; `onResume` and `onGpsAndCamera` check this to
     * decide whether to redo setup.
     */
    private var camera: Camera? = null
    /**
     * Last GPS fix; `setArView` does nothing while it is null.
     */
    private var location: Location? = null

    private val viewModel: ArShelterViewModel by viewModels()
    private val locationViewModel: LocationViewModel by viewModels()

    @Inject
    lateinit var gpsUtils: GpsUtils

    /**
     * Filled only by the first non-empty bus stop result; later radius changes filter this same
     * list again.
     */
    private val busStops = ArrayList<BusStop>()
    /**
     * Only the stops inside the current radius from the last `setArView` pass.
     */
    private val placeList = ArrayList<PlacesModel>()
    private var isPermissionGranted = false
    private val radiusMax = 5
    /**
     * Kilometres; the seek bar moves it between 1 and `radiusMax`.
     */
    private var radius: Int = 5
    /**
     * Counts location updates so the AR view is rebuilt on every sixth fix, not on each one.
     */
    private var countUpdateArView = 0

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        binding.apply {
            radiusText.text = "${radius.toString()} ${resources.getString(R.string.kilometer)}"
            radiusTextMax.text =
                "${radiusMax.toString()} ${resources.getString(R.string.kilometer)}"
            // Progress 0..4 maps to 1..5 km through `i + 1` in the listener. Setting progress to 5
            // is clamped by the SeekBar to its maximum of 4, which still shows as 5 km.
            seekBar.max = radiusMax - 1
            seekBar.progress = radius
        }

        // When activity is created, load the function will initialise the AR view
        arOverlayView = AROverlayView(this, binding.inflateLayout, radius)

        // Labels and sensors are prepared before the permission request, which then decides
        // whether the camera is started.
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        compass = sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION)

        requestPermission()
    }

    override fun initListener() {
        // On API 33 and up, back gestures go through the platform dispatcher; older versions use
        // the AndroidX dispatcher. Either path ends in `onBackPressedHandle`.
        if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                object : OnBackInvokedCallback {
                    override fun onBackInvoked() {
                        onBackPressedHandle()
                    }
                })
        } else {
            onBackPressedDispatcher
                .addCallback(this, object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        onBackPressedHandle()
                    }
                })
        }

        binding.imageNav.setOnClickListener { onBackPressedHandle() }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, i: Int, b: Boolean) {
                // Progress 0 gives 1 km and progress 4 gives 5 km. Only the label updates while
                // dragging; stops are filtered again once the drag ends.
                radius = i + 1
                binding.radiusText.text =
                    "${radius.toString()} ${resources.getString(R.string.kilometer)}"
            }

            override fun onStartTrackingTouch(seek: SeekBar) {}

            // Once the progress bar is stopped, we load a function to be
            // able to show the places which are near by
            override fun onStopTrackingTouch(seek: SeekBar) {
                // Rebuilds the places from all stops so the new radius is applied to every stop.
                if (busStops.isNotEmpty() && location != null) {
                    setArView(busStops)
                }
            }
        })

        // Asks the view model to load the stops again after an error.
        binding.retryButton.setOnClickListener { viewModel.busStops() }
    }

    private fun onBackPressedHandle() {
        setResult(RESULT_OK)
        finish()
    }

    override fun subscribeToObservables() {
        // Loading locks the radius control, and success unlocks it.
        FlowObserver(this, viewModel.busStops) { resource ->
            when (resource) {
                is Resource.Loading -> with(binding) {
                    seekBar.isEnabled = false
                    retryButton.isVisible = false
                    progressBar.isVisible = true
                }

                is Resource.Success -> {
                    with(binding) {
                        seekBar.isEnabled = true
                        progressBar.isVisible = false
                        // The location message stays visible until a GPS fix has arrived.
                        messageLocation.isVisible = location == null
                    }

                    if (resource.data.isEmpty()) snackBarWarning(
                        layoutInflater,
                        binding.root,
                        resources.getString(R.string.halte_not_found)
                    )

                    // Once `busStops` holds data, later successful results are ignored, so the
                    // list is not duplicated.
                    if (resource.data.isNotEmpty() && busStops.isEmpty()) {
                        busStops.addAll(resource.data)
                        setArView(busStops)
                    }
                }

                is Resource.Error -> {
                    binding.progressBar.isVisible = false
                    binding.retryButton.isVisible = true
                    snackBarNegative(
                        layoutInflater,
                        binding.root,
                        resource.message
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // On every resume, the stops are fetched again unless the last result succeeded.
        if (viewModel.busStops.value !is Resource.Success) viewModel.busStops()

        // This block helps to start the camera again, while
        // the user comes from somewhere else in the app
        if (isPermissionGranted) {
            // `camera` is null after `onPause`, so resuming with permission rebuilds the preview,
            // the sensor listeners and the overlay.
            if (camera == null) {
                initArCameraView()
                registerSensors()
                initArOverlayView()
            }
        }

        // Builds the labels when stops are loaded but none are shown yet, for example after a fix
        // arrived while the list was empty.
        if (viewModel.busStops.value is Resource.Success && placeList.isEmpty()) setArView(busStops)
    }

    // Whenever this activity goes out of focus we need to release the camera.
    override fun onPause() {
        releaseCamera()
        super.onPause()
    }

    override fun onStop() {
        // Sensors are only unregistered here; they are registered again in `onResume` through the
        // `camera == null` branch.
        sensorManager?.unregisterListener(this)
        super.onStop()
    }

    //****************************************************************************
    //                        And now some helper functions
    //****************************************************************************

    private fun requestPermission(): Job = lifecycleScope.launch(Dispatchers.Main) {
        // Suspends on the main thread until the permission flow returns a result.
        val result = permissionAR()
        handleResultPermissions(result)
    }

    private fun handleResultPermissions(permissionResult: PermissionResult?) {
        // The flag is true for the denied, rationale and permanently denied results, and only then
        // is `messageLocation` shown. Granted and null results hide it.
        val permissionGranted: Boolean = when (permissionResult) {
            is PermissionResult.PermissionGranted -> {
                onGpsAndCamera()
                false
            }

            is PermissionResult.PermissionDenied -> {
                settingDialog(resources.getString(R.string.permission_denied))
                true
            }

            is PermissionResult.ShowRational -> {
                // For a rationale result, a new coroutine asks for the permission again.
                requestPermission()
                true
            }

            is PermissionResult.PermissionDeniedPermanently -> {
                settingDialog(resources.getString(R.string.permission_denied))
                true
            }

            else -> false
        }

        binding.messageLocation.isVisible = permissionGranted
    }

    private fun onGpsAndCamera() {
        // Set before setup so that later `onResume` calls know they may restart the camera.
        isPermissionGranted = true

        if (camera == null) {
            initArCameraView()
            registerSensors()
            initArOverlayView()
        }

        // Each GPS callback attaches a location observer tied to this activity's lifecycle. Fixes
        // update `location` and rebuild the labels on counts 6, 12, 18 and so on, and only while a
        // camera is open.
        gpsUtils.turnOnGps(object : OnGpsListener {
            override fun onGpsListener(gpsEvent: GpsEvent) {
                locationViewModel.locationData().observe(this@ArShelterActivity) { location ->
                    this@ArShelterActivity.location = location
                    countUpdateArView++
                    if (camera != null && countUpdateArView % 6 == 0) setArView(
                        busStops
                    )
                }

                // If GPS cannot be turned on, the system location settings are opened. A missing
                // settings screen is caught so the activity keeps running.
                if (gpsEvent == GpsEvent.Unavailable) {
                    try {
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    // Builds the AR labels for the bus stops within the selected radius
    private fun setArView(data: List<BusStop>) {
        try {
            if (location != null && data.isNotEmpty()) {
                with(binding) {
                    // The seek bar is disabled while views are rebuilt and enabled again at the
                    // end or in the catch, so the radius cannot change halfway through a pass.
                    seekBar.isEnabled = false
                    inflateLayout.removeAllViews()
                    placeList.clear()
                }
                for (loads in data) {
                    val placeLoc = Location("AR")

                    placeLoc.latitude = loads.lat
                    placeLoc.longitude = loads.lng

                    // `distanceTo` returns metres, so it is divided by 1000 below to compare with
                    // the radius in km. For example, 3200 m gives 3.2, which is kept at radius 5
                    // but dropped at radius 3.
                    val distance = location?.distanceTo(placeLoc) ?: 0F

                    if (distance / 1000F <= radius) {
                        val placeDetails = PlacesModel()
                        placeDetails.placeId = loads.id
                        placeDetails.placeName = loads.name
                        placeDetails.placeLat = loads.lat
                        placeDetails.placeLng = loads.lng
                        placeDetails.distance = distance

                        try {
                            // If one label fails to inflate, only that view is skipped; the place
                            // is still added to `placeList`.
                            val mInflater = layoutInflater.inflate(R.layout.view_ar, null)
                            val tvTitle: TextView = mInflater.findViewById(R.id.name)
                            val tvDistance: TextView = mInflater.findViewById(R.id.distance)

                            tvTitle.text = placeDetails.placeName
                            tvDistance.text = Config.cDist(placeDetails.distance)

                            // Tapping a label opens the nearby-bus screen for that stop, passing
                            // the stop under the key "responseData".
                            mInflater.setOnClickListener {
                                safetyNavigateBundle(
                                    NearbyBusByStopActivity(),
                                    bundleOf("responseData" to loads)
                                )
                            }

                            binding.inflateLayout.addView(mInflater)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        placeList.add(placeDetails)
                    }
                }
                // Both overlays get the new fix, the filtered places and the radius together,
                // after the loop is done.
                location?.let { updateLatestLocation(it, placeList, radius) }
                binding.seekBar.isEnabled = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            binding.seekBar.isEnabled = true
        }
    }

    // Choose the rotation sensor depending on whether the device has a gyroscope
    private fun sensorCheck(): Int = if (isGyroscopeSensor()) {
        // The game rotation vector does not use the magnetometer, so it is the sensor chosen when
        // no gyroscope is reported.
        Sensor.TYPE_ROTATION_VECTOR
    } else {
        Sensor.TYPE_GAME_ROTATION_VECTOR
    }

    private fun initArCameraView() {
        // The surface view and `arCamera` are taken off any current parent before being added to
        // `cameraContainer`, because `addView` throws if a child already has a parent.
        reloadSurfaceView()

        if (arCamera == null) arCamera = ARCamera(this, binding.surfaceView)

        if (arCamera?.parent != null) (arCamera?.parent as ViewGroup).removeView(arCamera)

        binding.cameraContainer.addView(arCamera)
        arCamera?.keepScreenOn = true

        initCamera()
    }

    private fun initCamera() {
        // With no cameras, `camera` stays null, so setup is tried again on the next resume.
        if (Camera.getNumberOfCameras() > 0) {
            try {
                // `Camera.open()` opens the first back-facing camera; a failure is caught and
                // shown as a snackbar.
                camera = Camera.open()
                camera?.startPreview()
                arCamera?.setCamera(camera)
            } catch (e: Exception) {
                e.printStackTrace()
                snackBarNegative(
                    layoutInflater,
                    binding.root,
                    resources.getString(R.string.camera_not_found)
                )
            }
        }
    }

    private fun reloadSurfaceView() {
        if (binding.surfaceView.parent != null) {
            (binding.surfaceView.parent as ViewGroup)
                .removeView(binding.surfaceView)
        }

        binding.cameraContainer.addView(binding.surfaceView)
    }

    private fun registerSensors() {
        // Registers the rotation sensor from `sensorCheck`, which `onSensorChanged` compares
        // against, and also the orientation sensor.
        sensorManager?.registerListener(
            this@ArShelterActivity, sensorManager?.getDefaultSensor(sensorCheck()),
            SensorManager.SENSOR_DELAY_GAME
        )

        sensorManager?.registerListener(
            this@ArShelterActivity,
            compass,
            SensorManager.SENSOR_DELAY_GAME
        )
    }

    private fun initArOverlayView() {
        // Re-parents the single overlay instance made in `initViews` on every setup.
        if (arOverlayView?.parent != null) {
            (arOverlayView?.parent as ViewGroup).removeView(arOverlayView)
        }

        binding.cameraContainer.addView(arOverlayView)
    }

    // Stop the camera form being used
    private fun releaseCamera() {
        // The camera is detached from its view before it is released, and arCamera is removed from
        // its container and dropped so a new one is built on resume.
        arCamera?.setCamera(null)
        arCamera?.let { (it.parent as? ViewGroup)?.removeView(it) }
        arCamera = null

        // The preview callback is cleared before stopping and releasing, and `camera` is set to
        // null so that setup runs on the next resume.
        camera?.setPreviewCallback(null)
        camera?.stopPreview()
        camera?.release()
        camera = null
    }

    //Function to update the location on the AR view
    private fun updateLatestLocation(location: Location, data: List<PlacesModel>, distance: Int) {
        // This runs only once a fix exists, so the "no location" message can be hidden.
        binding.messageLocation.isVisible = false
        if (arOverlayView != null) {
            arOverlayView?.updateCurrentLocation(location)
            arOverlayView?.updateFilter(binding.inflateLayout, data, distance, true)
        }

        binding.drawSurfaceView.updateCurrentLocation(location)
        binding.drawSurfaceView.updateFilter(binding.inflateLayout, data, distance, true)
    }

    override fun onSensorChanged(sensorEvent: SensorEvent?) {
        // `sensorCheck` runs again on each event, so it matches the type that was registered.
        if (sensorEvent?.sensor?.type == sensorCheck()) {
            // The arrays are 16 floats long because `getRotationMatrixFromVector` fills a 4x4
            // matrix when given 16 elements, as `multiplyMM` needs.
            val rMat = FloatArray(16)
            val i = FloatArray(16)
            val orientation = FloatArray(16)

            SensorManager.getRotationMatrixFromVector(rMat, sensorEvent.values)
            // Computes the camera projection times the rotation, so each point is rotated first
            // and then projected. When `arCamera` is null, the zero-filled `i` is used in place of
            // the projection.
            Matrix.multiplyMM(
                orientation, 0,
                if (arCamera != null) arCamera?.projectionMatrix else i, 0,
                rMat, 0
            )

            arOverlayView?.updateRotatedProjectionMatrix(orientation)
        }

        // `values[0]` of the orientation sensor is the azimuth in degrees; it shifts the draw view
        // sideways, and `invalidate` redraws it.
        if (sensorEvent?.sensor?.type == Sensor.TYPE_ORIENTATION) {
            binding.drawSurfaceView.setOffset(sensorEvent.values[0])
            binding.drawSurfaceView.invalidate()
        }
    }

    /**
     * Accuracy changes do not affect the overlay.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
