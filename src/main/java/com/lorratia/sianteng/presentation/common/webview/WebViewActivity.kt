/*
 * Shows one web page in a WebView inside a pull-to-refresh container. initViews takes the URL and
 * an optional slide animation from the launching bundle. Page load callbacks drive the refresh
 * spinner and hide the WebView when there is no connection. File uploads pass through
 * approvalMessage: the chrome client stores the page's callback and launches a picker, and
 * activityResultLauncher later answers it with the chosen files or null and clears it. Back
 * presses walk the WebView history first and only then close the activity, with the matching exit
 * animation.
 */
package com.lorratia.sianteng.presentation.common.webview

import android.content.ActivityNotFoundException
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible

import com.lorratia.sianteng.R
import com.lorratia.sianteng.databinding.ActivityWebviewBinding
import com.lorratia.sianteng.extension.getBundle
import com.lorratia.sianteng.extension.isAtLeastSdkVersion
import com.lorratia.sianteng.extension.openAppsViaLink
import com.lorratia.sianteng.extension.overScrollNever
import com.lorratia.sianteng.extension.slideHorizontalTransitionMaxSdk33
import com.lorratia.sianteng.extension.slideHorizontalTransitionMinSdk34
import com.lorratia.sianteng.presentation.common.snackBarNegative
import com.lorratia.sianteng.util.network.isConnected

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity<ActivityWebviewBinding>(ActivityWebviewBinding::inflate) {
    /**
     * Pending file-chooser callback from the page. At most one is kept, and it is set back to null
     * once answered so the same callback is never answered twice.
     */
    private var approvalMessage: ValueCallback<Array<Uri>>? = null
    /**
     * URL from the launching bundle. It is both the page loaded in initViews and the reference
     * origin for permission checks in isFromLoadedOrigin.
     */
    private var url: String? = null
    private var isTransition: Boolean = false

    override fun initViews(savedInstanceState: Bundle?) {
        // Extras are read before super.initViews, so the transition flag and URL are known when
        // views are set up. A missing bundle leaves url null, which means no page is loaded and
        // isTransition stays false.
        val bundle = getBundle()
        if (bundle != null) {
            url = bundle.getString("webViewUrl")
            isTransition = bundle.getBoolean("isTransition")
        }
        if (isTransition) {
            slideHorizontalTransitionMinSdk34()
        }
        super.initViews(savedInstanceState)

        binding.apply {
            binding.webView.apply {
                overScrollNever()
                settings.run {
                    javaScriptEnabled = true
                    setSupportMultipleWindows(false)
                    javaScriptCanOpenWindowsAutomatically = true
                    pluginState = WebSettings.PluginState.ON
                    domStorageEnabled = true
                    allowFileAccess = true
                }
                webChromeClient = object : WebChromeClient() {
                    override fun onPermissionRequest(request: PermissionRequest) {
                        // Resources such as camera or microphone are granted in full only to pages
                        // on the same scheme, host and port as the loaded URL. Any other origin is
                        // denied.
                        if (isFromLoadedOrigin(request.origin)) {
                            request.grant(request.resources)
                        } else {
                            request.deny()
                        }
                    }

                    override fun onShowFileChooser(
                        view: WebView?,
                        filePathCallback: ValueCallback<Array<Uri>>?,
                        fileChooserParams: FileChooserParams?
                    ): Boolean {
                        try {
                            // A still pending callback is answered with null first, so the WebView
                            // is not left waiting when a new chooser opens.
                            approvalMessage?.let { valueCallBack ->
                                valueCallBack.onReceiveValue(null)
                                approvalMessage = null
                            }

                            // With no params or no intent, returning false tells the WebView no
                            // chooser was shown.
                            val intent = fileChooserParams?.createIntent() ?: return false
                            try {
                                // The callback is stored before launching because the result
                                // arrives later, asynchronously, in activityResultLauncher.
                                approvalMessage = filePathCallback
                                activityResultLauncher.launch(intent)
                            } catch (e: ActivityNotFoundException) {
                                // When no app can handle the picker intent, the stored callback is
                                // dropped and false is returned, so the activity does not keep
                                // answering for it.
                                approvalMessage = null
                                snackBarNegative(
                                    layoutInflater,
                                    view = binding.root,
                                    message = resources.getString(R.string.error_open_file_chooser)
                                )
                                return false
                            }
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        } catch (e: java.lang.RuntimeException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Returning true means this activity takes over answering
                        // filePathCallback.
                        return true
                    }
                }
                webViewClient = object : WebViewClient() {
                    @Suppress("DEPRECATION")
                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        // The spinner runs from page start until onPageFinished clears it.
                        swipeRefresh.isRefreshing = true
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        // When offline, the WebView is hidden and pull-to-refresh is enabled so a
                        // swipe calls reload. When online, pull-to-refresh is switched off.
                        if (isConnected()) {
                            webView.isVisible = true
                            swipeRefresh.isEnabled = false
                        } else {
                            webView.isVisible = false
                            swipeRefresh.isEnabled = true
                            snackBarNegative(
                                layoutInflater,
                                view = binding.root,
                                message = resources.getString(R.string.no_internet_connection)
                            )
                        }
                        swipeRefresh.isRefreshing = false
                    }

                    // A true result from openAppsViaLink stops the WebView from loading the URL
                    // itself; false lets it navigate as usual.
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean = openAppsViaLink(request?.url)
                }
                // t and oldt are the new and old vertical offsets. Any vertical movement shows
                // viewLine, and an offset of 0 hides it again; for example, scrolling from 120 to
                // 0 ends with the line hidden.
                setOnScrollChangedCallback { _, t, _, oldt ->
                    val isScrollUp = t > oldt
                    if (isScrollUp) {
                        binding.viewLine.isVisible = true
                    }
                    val isScrollDown = t < oldt
                    if (isScrollDown) {
                        binding.viewLine.isVisible = true
                    }
                    if (t == 0) {
                        binding.viewLine.isVisible = false
                    }
                }
                // Qualified with this@WebViewActivity because inside the WebView scope plain url
                // would resolve to the WebView's own url property.
                this@WebViewActivity.url?.let { loadUrl(it) }
            }

            binding.swipeRefresh.apply {
                setColorSchemeResources(R.color.colorPrimary)
                setOnRefreshListener {
                    webView.reload()
                }
            }
        }
    }

    override fun initListener() {
        // Android 13 and up uses the platform back dispatcher; older versions use the AndroidX
        // one. Both run the same logic.
        if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                OnBackInvokedCallback {
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack() // возвращаемся на предыдущую страницу
                    } else {
                        onBackPressedHandle()
                    }
                })
        } else {
            onBackPressedDispatcher.addCallback(this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (binding.webView.canGoBack()) {
                            binding.webView.goBack() // возвращаемся на предыдущую страницу
                        } else {
                            onBackPressedHandle()
                        }
                    }
                })
        }

        // The navigation button skips web history and closes the activity directly.
        binding.imageNav.setOnClickListener {
            onBackPressedHandle()
        }
    }

    private fun isFromLoadedOrigin(origin: Uri?): Boolean {
        val loaded = url?.let { Uri.parse(it) } ?: return false
        if (origin == null || loaded.host.isNullOrEmpty()) return false
        return origin.scheme.equals(loaded.scheme, ignoreCase = true) &&
            origin.host.equals(loaded.host, ignoreCase = true) &&
            origin.port == loaded.port
    }

    @Suppress("DEPRECATION")
    private fun onBackPressedHandle() {
        // finish runs first and the close animation is applied after it, only when the screen was
        // opened with a transition.
        if (isTransition) {
            finish()
            slideHorizontalTransitionMaxSdk33(overrideTransitionClose = true)
        } else {
            finish()
        }
    }

    /**
     * Forwarding pause and resume keeps the WebView's own processing in step with the activity
     * lifecycle.
     */
    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    /**
     * Registered in a property initializer so registration happens before the activity starts,
     * which the Activity Result API requires.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == RESULT_OK) {
                if (approvalMessage != null) {
                    val data = activityResult.data
                    // An OK result without data cannot yield file URIs, so the user sees an error
                    // and the page gets null.
                    if (data == null) {
                        snackBarNegative(
                            layoutInflater,
                            view = binding.root,
                            message = resources.getString(R.string.cant_get_file_path)
                        )
                        approvalMessage?.onReceiveValue(null)
                    } else {
                        try {
                            // parseResult turns the returned intent into the URI array the page's
                            // callback expects.
                            approvalMessage?.onReceiveValue(
                                WebChromeClient.FileChooserParams.parseResult(
                                    activityResult.resultCode,
                                    data
                                )
                            )
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        } catch (e: java.lang.RuntimeException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Cleared after both OK branches so the next chooser starts fresh.
                    approvalMessage = null
                }
            } else {
                // A cancel or any other non-OK result answers the page with null, meaning no file
                // was selected.
                approvalMessage?.onReceiveValue(null)
                approvalMessage = null
            }
        }
}
