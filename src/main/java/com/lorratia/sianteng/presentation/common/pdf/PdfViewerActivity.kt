/*
 * Shows a PDF fetched from a URL passed in the launch bundle and lets the user save a dated copy
 * of the downloaded file to a device directory. initViews reads the URL, derives the save name,
 * attaches a status callback that drives the progress overlay and records the local file path,
 * then starts the load. initListener routes both back APIs and the navigation icon to one exit
 * path, and sends the download icon through requestPermission. On API 33 and above the copy runs
 * directly; below that it waits for a storage permission result first. copyFile relies on
 * absolutePath, which only onPdfLoadSuccess sets, and onDestroy closes the renderer.
 */
package com.lorratia.sianteng.presentation.common.pdf

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.lorratia.sianteng.R
import com.lorratia.sianteng.databinding.ActivityPdfViewerBinding
import com.lorratia.sianteng.extension.getBundle
import com.lorratia.sianteng.extension.charReplace
import com.lorratia.sianteng.extension.getLocaleDateTimeGMT7
import com.lorratia.sianteng.extension.isAtLeastSdkVersion
import com.lorratia.sianteng.extension.defaultDirectory
import com.lorratia.sianteng.extension.overScrollNever
import com.lorratia.sianteng.extension.slideHorizontalTransitionMaxSdk33
import com.lorratia.sianteng.extension.slideHorizontalTransitionMinSdk34
import com.lorratia.sianteng.presentation.common.dialog.settingDialog
import com.lorratia.sianteng.presentation.common.snackBarNegative
import com.lorratia.sianteng.presentation.common.snackBarPositive
import com.lorratia.sianteng.util.network.isConnected
import com.lorratia.sianteng.util.permission.PermissionResult
import com.lorratia.sianteng.util.permission.permissionStorage
import com.rajat.pdfviewer.PdfRendererView
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.io.copyTo

@AndroidEntryPoint
class PdfViewerActivity :
    Hilt_PdfViewerActivity<ActivityPdfViewerBinding>(ActivityPdfViewerBinding::inflate) {

    /**
     * Set only from the bundle's "responseData" string; when it is missing or empty, nothing is
     * loaded and a not_found snackbar is shown instead.
     */
    private var url: String? = null
    /**
     * Local path of the rendered file, reported by the renderer on success; it stays null until
     * then, and copyFile skips the copy while it is null.
     */
    var absolutePath: String? = null
    /**
     * Target name for the saved copy, in the form <segment>-ddMMyyyy.pdf, where the segment is the
     * URL's last path segment passed through charReplace with ".pdf".
     */
    var filename: String? = null

    override fun initViews(savedInstanceState: Bundle?) {
        slideHorizontalTransitionMinSdk34()
        super.initViews(savedInstanceState)
        getBundle()?.let {
            it.getString("responseData")?.let {
                url = it
            }
        }


        with(binding) {

            pdfView.overScrollNever()

            if (!url.isNullOrEmpty()) {
                try {
                    // A URL without a path segment leaves filename null, which later keeps the
                    // download icon hidden.
                    Uri.parse(url.toString()).lastPathSegment?.let { s ->
                        filename = "${
                            s.charReplace(
                                ".pdf",
                            )
                        }-${getLocaleDateTimeGMT7("ddMMyyyy")}.pdf"
                    }
                    // The listener is attached only when connected. Offline, the snackbar is shown
                    // and initWithUrl below still runs, but with no callback to update progress or
                    // errors.
                    if (this@PdfViewerActivity.isConnected()) {
                        pdfView.statusListener = object : PdfRendererView.StatusCallBack {
                            override fun onPdfLoadStart() {
                                // Each callback body catches everything and only prints the stack
                                // trace, so a failing view update never propagates back into the
                                // renderer library.
                                try {
                                    contentProgress.visibility = View.VISIBLE
                                } catch (e: IllegalStateException) {
                                    e.printStackTrace()
                                } catch (e: RuntimeException) {
                                    e.printStackTrace()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            override fun onPdfLoadProgress(
                                progress: Int,
                                downloadedBytes: Long,
                                totalBytes: Long?
                            ) {
                                try {
                                    // Shows the integer percentage, e.g. progress 42 becomes
                                    // "42%"; downloadedBytes and totalBytes are not used.
                                    progressText.text = progress.toString() + "%"
                                } catch (e: IllegalStateException) {
                                    e.printStackTrace()
                                } catch (e: RuntimeException) {
                                    e.printStackTrace()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            override fun onPdfLoadSuccess(absolutePath: String) {
                                try {
                                    contentProgress.visibility = View.GONE
                                    viewLine.visibility = View.VISIBLE
                                    // Qualified because the parameter shadows the property; this
                                    // is the path copyFile reads later.
                                    this@PdfViewerActivity.absolutePath = absolutePath
                                    // The download icon appears only when a save name could be
                                    // derived from the URL.
                                    imageDownload.visibility =
                                        if (filename != null) View.VISIBLE else View.GONE
                                } catch (e: IllegalStateException) {
                                    e.printStackTrace()
                                } catch (e: RuntimeException) {
                                    e.printStackTrace()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            override fun onError(error: Throwable) {
                                try {
                                    contentProgress.visibility = View.GONE
                                    this@PdfViewerActivity.snackBarNegative(layoutInflater, root, resources.getString(
                                        R.string.failed_load_file))
                                } catch (e: IllegalStateException) {
                                    e.printStackTrace()
                                } catch (e: RuntimeException) {
                                    e.printStackTrace()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    } else {
                        this@PdfViewerActivity.snackBarNegative(layoutInflater, root, resources.getString(
                            R.string.no_internet_connection))
                    }
                    // Passing the activity's lifecycleScope and lifecycle ties the download and
                    // render work to this activity's lifecycle.
                    pdfView.initWithUrl(
                        url.toString(),
                        lifecycleCoroutineScope = lifecycleScope,
                        lifecycle = lifecycle
                    )
                } catch (e: Exception) {
                    // Parse or initialisation failures end here and report failed_load_file.
                    e.printStackTrace()
                    this@PdfViewerActivity.snackBarNegative(layoutInflater, root, resources.getString(
                        R.string.failed_load_file))
                }
            } else {
                this@PdfViewerActivity.snackBarNegative(layoutInflater, root, resources.getString(
                    R.string.not_found))
            }
        }
    }

    override fun initListener() {
        // API 33 and above register on OnBackInvokedDispatcher; older versions add a
        // lifecycle-bound OnBackPressedCallback. Both, like the navigation icon, end in
        // onBackPressedHandle.
        if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
            this.onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                OnBackInvokedCallback { onBackPressedHandle() })
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressedHandle()
                }
            })
        }
        with(binding) {
            imageNav.setOnClickListener {
                onBackPressedHandle()
            }

            imageDownload.setOnClickListener {
                requestPermission()
            }
        }
    }

    private fun onBackPressedHandle() {
        // The transition is applied after finish so it affects this activity's exit.
        finish()
        slideHorizontalTransitionMaxSdk33(true)
    }

    /**
     * Overwrites any file of the same name, so saving the same document twice on the same day
     * replaces the earlier copy. The returned value is the snackbar call's result and callers
     * ignore it.
     */
    private fun copyFile(): Any? {
        return try {
            absolutePath?.let { s ->
                File(s).copyTo(File(defaultDirectory().absolutePath, filename.toString()), true)
            }
            snackBarPositive(layoutInflater, binding.root, resources.getString(R.string.success_download_file_path), 0)
        } catch (e: Exception) {
            e.printStackTrace()
            snackBarNegative(layoutInflater, binding.root, resources.getString(R.string.failed_download_file))
        }
    }

    override fun onDestroy() {
        try {
            // Caught so a renderer failure cannot stop super.onDestroy from running.
            binding.pdfView.closePdfRender()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    private fun requestPermission() {
        // From API 33 no storage permission is requested and the copy runs at once. Older versions
        // suspend on the main dispatcher in permissionStorage, and a null result ends the
        // coroutine without any action.
        if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
            copyFile()
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                val result = permissionStorage() ?: return@launch
                handleResultPermissions(result)
            }
        }
    }

    /**
     * Granted copies the file, and both denial cases open the settings dialog. ShowRational calls
     * requestPermission again, which repeats the permission request.
     */
    private fun handleResultPermissions(permissionResult: PermissionResult) {
        when (permissionResult) {
            is PermissionResult.PermissionGranted -> {
                copyFile()
            }

            is PermissionResult.PermissionDenied -> {
                settingDialog(resources.getString(R.string.permission_storage_denied))
            }

            is PermissionResult.ShowRational -> {
                requestPermission()
            }

            is PermissionResult.PermissionDeniedPermanently -> {
                settingDialog(resources.getString(R.string.permission_storage_denied))
            }
        }
    }
}
