/*
 * Runs a feedback form with a title, a description, an optional bus name taken from the fragment
 * arguments, and an optional image attachment. An attachment is added in steps: a permission
 * check, then a choice between taking a photo with the camera and picking one from the gallery.
 * Both routes end in the same crop result handler, which converts the image to Base64 and keeps it
 * in fileBase64. Tapping submit plays a bounce animation, then checks the form, asks for
 * confirmation and sends a FeedbackRequest to the activity-scoped view model. The observer of the
 * view model's feedback state shows or hides the loading dialog, clears the form on success and
 * asks for a list refresh.
 */
package com.lorratia.sianteng.presentation.features.feedback.tab

import android.app.Activity
import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.util.FileUriUtils
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.remote.request.FeedbackRequest
import com.lorratia.sianteng.databinding.FragmentFeedbackAddBinding
import com.lorratia.sianteng.extension.defaultDirectory
import com.lorratia.sianteng.extension.enabled
import com.lorratia.sianteng.extension.overScrollNever
import com.lorratia.sianteng.extension.pathToBase64
import com.lorratia.sianteng.presentation.common.dialog.ConfirmDialogData
import com.lorratia.sianteng.presentation.common.dialog.confirmDialog
import com.lorratia.sianteng.presentation.common.dialog.imagePickerDialog
import com.lorratia.sianteng.presentation.common.dialog.settingDialog
import com.lorratia.sianteng.presentation.common.snackBarNegative
import com.lorratia.sianteng.presentation.common.snackBarWarning
import com.lorratia.sianteng.presentation.features.feedback.FeedbackViewModel
import com.lorratia.sianteng.util.Resource
import com.lorratia.sianteng.util.observer.FlowObserver
import com.lorratia.sianteng.util.permission.PermissionResult
import com.lorratia.sianteng.util.permission.permissionCameraStorage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class FeedbackAddFragment :
    Hilt_FeedbackAddFragment<FragmentFeedbackAddBinding>(FragmentFeedbackAddBinding::inflate)
{

    /**
     * One dialog is shown and dismissed both while the image is being converted and while the
     * request is in flight.
     */
    @Inject
    @Named("dialogLoading")
    lateinit var loading : AlertDialog

    /**
     * Scoped to the host activity, so other fragments of the same activity get this same instance
     * and see onRefreshList.
     */
    private val viewModel : FeedbackViewModel by activityViewModels()

    companion object {
        @JvmStatic
        fun newInstance(vehicleNumber: String?) = FeedbackAddFragment()
            .apply {
                // A null vehicleNumber is stored as a null value, so the bus field is neither
                // filled nor made visible in initViews.
                arguments = bundleOf("vehicleNumber" to vehicleNumber)
            }
    }

    /**
     * Null means no attachment; the request is sent with this value as it stands, and resetForm
     * clears it.
     */
    private var fileBase64: String? = null

    /**
     * The photo picker returns a null uri when the user backs out, and then nothing happens;
     * cropOnly needs a file path, so the uri is first resolved to a real path.
     */
    private val pickMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let {
            // A uri that cannot be resolved to a path yields null, and the user gets a snackbar
            // instead of the crop screen.
            val path = FileUriUtils.getRealPath(requireContext(),it)
            if (path != null ) {
                ImagePicker.with(this)
                    .cropOnly(path)
                    .createIntent { intent ->
                        try {
                            // Launch errors are caught and printed, so a failed launch ends the
                            // pick without crashing.
                            takePictureOrCrop.launch(intent)
                        } catch (e: IllegalStateException){
                            e.printStackTrace()
                        }
                    }
            } else {
                context?.let { ctx ->
                    ctx.snackBarNegative(
                        layoutInflater,
                        binding.root,
                        resources.getString(R.string.cant_get_file_path)
                    )
                }
            }
        }
    }

    /**
     * Receives the result of both the camera-and-crop intent and the gallery crop intent.
     */
    internal val takePictureOrCrop = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        when (result.resultCode) {

            Activity.RESULT_OK -> {

                // The dialog is shown before the coroutine starts; invokeOnCompletion dismisses it
                // however the coroutine ends, including on cancellation.
                loading.show()

                lifecycleScope.launch {
                    // The delay is cancellable, so if the lifecycle ends during it nothing is
                    // converted and the dialog is still dismissed.
                    delay(100L)
                    // A result with no data or no uri leaves the previous attachment in place.
                    result.data?.data?.let { uri ->

                        FileUriUtils.getRealPath(requireContext(),uri)?.let { pathString ->
                            // create base64
                            fileBase64 = withContext(Dispatchers.Default) {
                                pathString.pathToBase64()
                            }
                            // The path has no scheme, so lastPathSegment gives only the file name,
                            // e.g. "/storage/x/IMG_1.jpg" gives "IMG_1.jpg".
                            binding.attachmentText.setText(Uri.parse(pathString).lastPathSegment)
                        }
                    }
                }.invokeOnCompletion {
                    loading.dismiss()
                }
            }

            // ImagePicker.getError pulls the error message out of the result intent; cancelled
            // results fall to the empty else branch.
            ImagePicker.RESULT_ERROR -> {
                context?.let { ctx ->
                    ctx.snackBarNegative(
                        layoutInflater,
                        binding.root,
                        ImagePicker.getError(result.data)
                    )
                }
            }

            else -> {

            }
        }

    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        binding.run {

            // getString returns null when the argument is missing or was stored as null.
            arguments?.getString("vehicleNumber")?.let {
                busName.setText(it)
                busForm.visibility = View.VISIBLE
            }

            scrollView.overScrollNever()

        }

    }

    override fun initListener() {

        binding.run {

            // The picker is reached only through the permission flow.
            attachment.setOnClickListener {
                requestPermission(it)
            }

            // Checks are done in onAnimationEnd, so the form is read only after the bounce
            // finishes.
            button.setOnClickListener { v ->
                AnimationUtils.loadAnimation(requireContext(), R.anim.button_bounce)
                    .apply {
                        setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation) {

                            }

                            override fun onAnimationEnd(animation: Animation) {
                                // Only empty text is rejected; whitespace-only text passes.
                                if ( (title.text.isNullOrEmpty()) || (desc.text.isNullOrEmpty()) ){
                                    context?.let { ctx ->
                                        ctx.snackBarWarning(layoutInflater,binding.root,
                                            resources.getString(R.string.form_is_empty))

                                    }
                                } else {
                                    try {
                                        // When the fragment is detached, activity is null and the
                                        // tap does nothing. On confirm, the request reads the
                                        // fields at that moment; busName is an empty string when
                                        // no vehicle number was given.
                                        activity?.let { act ->
                                            act.confirmDialog(
                                                ConfirmDialogData(
                                                    title = resources.getString(R.string.konfirmasi_data),
                                                    message = resources.getString(R.string.msg_konfirmasi_data),
                                                    posString = resources.getString(R.string.ya_lanjutkan),
                                                    negString = resources.getString(R.string.periksa_lagi),
                                                ),
                                                { _, _ ->

                                                    viewModel.feedback(
                                                        FeedbackRequest(
                                                            title = binding.title.text.toString(),
                                                            desc = binding.desc.text.toString(),
                                                            busName = binding.busName.text.toString(),
                                                            fileBase64 = fileBase64
                                                        )
                                                    )

                                                })
                                        }
                                    } catch (e: IllegalStateException) {
                                        e.printStackTrace()
                                    } catch (e: RuntimeException) {
                                        e.printStackTrace()
                                    } catch (e : Exception) {
                                        e.printStackTrace()
                                    }
                                }

                            }

                            override fun onAnimationRepeat(animation: Animation) {

                            }
                        })
                    }.also {
                        v.startAnimation(it)
                    }
            }

        }

    }

    override fun subscribeToObservables() {
        // Collection is tied to viewLifecycleOwner, so it follows the view's lifecycle rather than
        // the fragment's.
        FlowObserver(viewLifecycleOwner, viewModel.feedback) {
            when(it) {
                is Resource.Loading -> {
                    loading.show()
                }

                is Resource.Success -> {
                    // The form is cleared before the dialog is dismissed, and the list refresh is
                    // requested only on success.
                    resetForm()
                    loading.dismiss()
                    viewModel.onRefreshList(true)
                }

                is Resource.Error -> {
                    // The error message carried by the Resource is shown as it is.
                    loading.dismiss()
                    context?.let { ctx ->
                        ctx.snackBarNegative(layoutInflater,binding.root,
                            it.message
                        )
                    }
                }
            }
        }
    }

    private fun resetForm() {
        binding.run {
            // Clearing fileBase64 means the next submission carries no attachment unless a new
            // image is picked.
            fileBase64 = null
            busName.setText("")
            // Hides the bus field again, so a later submission sends an empty busName.
            busForm.visibility = View.GONE
            title.setText("")
            desc.setText("")
            attachmentText.setText("")
        }
    }

    /**
     * Disables the view so repeated taps cannot start parallel permission flows, and returns the
     * Job so a caller can wait for the whole flow.
     */
    private fun requestPermission(v:View) : Job {
        return lifecycleScope.launch(Dispatchers.Main) {
            v.isEnabled = false
            val result = permissionCameraStorage()
            // Asks again when a rationale is due; join waits for the nested flow, which re-enables
            // the view itself, before this one returns.
            if (result is PermissionResult.ShowRational) {
                // The repeated request re-enables the view itself when it finishes.
                requestPermission(v).join()
                return@launch
            }
            handleResultPermissions(result,v)
            // The view stays disabled for 1000 ms after the result is handled, e.g. while the
            // picker dialog opens.
            delay(1000)
            v.enabled()
        }
    }

    /**
     * Maps each permission result to the next step in the UI.
     */
    internal fun handleResultPermissions(result: PermissionResult?, v:View) {
        when (result) {
            is PermissionResult.PermissionGranted -> {
                activity?.let {
                    // The first callback takes a photo with the camera and crops it, saving it to
                    // the app's default directory; the second opens the gallery picker.
                    it.imagePickerDialog({
                        ImagePicker.with(this)
                            .cameraOnly()
                            .crop()
                            .saveDir(requireContext().defaultDirectory())
                            .createIntent { intent ->
                                try {
                                    takePictureOrCrop.launch(intent)
                                } catch (e: IllegalStateException){
                                    e.printStackTrace()
                                }
                            }
                    },{
                        try {
                            // ImageOnly limits the system picker to images, matching the crop step
                            // that follows.
                            pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        }
                    })
                }
            }
            is PermissionResult.PermissionDenied -> {
                activity?.let {
                    // Denied and permanently denied both send the user to the settings dialog with
                    // the same message.
                    it.settingDialog(resources.getString(R.string.permission_denied))
                }
            }
            is PermissionResult.ShowRational -> {
                // show rational -> ask for permission again
                requestPermission(v)
            }
            is PermissionResult.PermissionDeniedPermanently -> {
                activity?.let {
                    it.settingDialog(resources.getString(R.string.permission_denied))
                }
            }
            else -> Unit
        }
    }


}
