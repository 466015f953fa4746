/*
 * Runs the wallet's checkout page in a WebView with JavaScript and DOM storage turned on, and
 * shows the injected loading dialog while each page loads. The back gesture and the toolbar arrow
 * both go to onBackPressedHandle, which takes one of two branches depending on the status flag
 * read from the launching bundle. In the paying branch, a back press asks the ViewModel for the
 * order's status, and the activity closes only when the observer of astraPayStatus receives
 * Success or Error, not on the press itself.
 */
package com.lorratia.sianteng.presentation.payment.astraPay

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.lorratia.sianteng.data.remote.request.AstraPayRequest
import com.lorratia.sianteng.databinding.ActivityAstrapayWcoBinding
import com.lorratia.sianteng.extension.getBundle
import com.lorratia.sianteng.util.Resource
import com.lorratia.sianteng.util.observer.FlowObserver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named

/**
 * The wallet's web checkout. Without "status" it links the account, and leaving ends with
 * "astraPayAccount" so the caller checks the profile again. With "status" true it pays the order
 * whose id comes under "responseData", and leaving checks that order: only a paid one ends with
 * "moveMyTicket".
 */
@AndroidEntryPoint
class AstraPayWcoActivity :
    Hilt_AstraPayWcoActivity<ActivityAstrapayWcoBinding>(ActivityAstrapayWcoBinding::inflate) {

    /**
     * Injected by the Hilt base when the context becomes available, before onCreate. The same
     * dialog is shown and dismissed both by page loads and by the status check.
     */
    @Inject
    @Named("dialogLoading")
    lateinit var loading: AlertDialog

    private val viewModel: AstraPayViewModel by viewModels()
    /**
     * Null when the bundle has no "responseData"; the status request is then sent with a null id.
     */
    private var orderId: String? = null
    private var status: Boolean = false

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        val bundle = getBundle()
        orderId = bundle?.getString("responseData")
        // A missing bundle or key gives false, which selects the account-linking branch.
        status = bundle?.getBoolean("status") ?: false

        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Setting a client keeps navigation inside this WebView, and its page start and page
            // finish callbacks drive the loading dialog.
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    loading.show()
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    loading.dismiss()
                }
            }
            // With no "webViewUrl" nothing is loaded, and the screen stays blank until the user
            // goes back.
            bundle?.getString("webViewUrl")?.let { loadUrl(it) }
        }
    }

    override fun initListener() {
        // Registered enabled and bound to this activity's lifecycle, so each back press goes to
        // onBackPressedHandle instead of closing the screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressedHandle()
            }
        })
        binding.imageNav.setOnClickListener { onBackPressedHandle() }
    }

    override fun subscribeToObservables() {
        FlowObserver(this, viewModel.astraPayStatus) {
            when (it) {
                is Resource.Loading -> loading.show()
                is Resource.Success -> {
                    loading.dismiss()
                    // This is the only result the paying branch sets; Error finishes without
                    // setting one, so the caller receives the default result.
                    setResult(RESULT_OK, Intent("moveMyTicket"))
                    finish()
                }
                // An order not paid yet answers as an error; the checkout closes without a result.
                is Resource.Error -> {
                    loading.dismiss()
                    finish()
                }
            }
        }
    }

    private fun onBackPressedHandle() {
        if (status) {
            // The screen does not finish here; the observer closes it once the answer arrives, and
            // each further press sends another request.
            viewModel.astraPayStatus(AstraPayRequest(orderId = orderId))
        } else {
            setResult(RESULT_OK, Intent("astraPayAccount"))
            finish()
        }
    }
}
