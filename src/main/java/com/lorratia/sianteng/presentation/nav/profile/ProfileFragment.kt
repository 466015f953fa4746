/*
 * Shows the user's profile and settings screen. Name, email and photo come from userStore.getUser,
 * the login state comes from userStore.isLogin, and the balance row comes from the fragment-scoped
 * AstraPayViewModel. Login emissions drive the rest: a true value starts at most one pending
 * astraPayProfile request, and a false value resets the connection state. Each astraPayProfile
 * result toggles the shimmer and, on status 1, feeds astraPayIsConnected, whose pair sets the
 * balance text. Protected entries read isLogin and send logged-out users to startLogin. The dialog
 * opened from the balance row reports back through onAstraPayResult, which can start a web flow
 * whose result reaches launcher and reloads the profile.
 */
package com.lorratia.sianteng.presentation.nav.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.preference.UserStore
import com.lorratia.sianteng.databinding.FragmentProfileBinding
import com.lorratia.sianteng.extension.enabled
import com.lorratia.sianteng.extension.getLanguageText
import com.lorratia.sianteng.extension.goToPlayStore
import com.lorratia.sianteng.extension.loadImage
import com.lorratia.sianteng.extension.numberFormat
import com.lorratia.sianteng.extension.overScrollNever
import com.lorratia.sianteng.extension.safetyNavigateBundle
import com.lorratia.sianteng.extension.setLocaleByLanguage
import com.lorratia.sianteng.extension.startLogin
import com.lorratia.sianteng.presentation.common.snackBarNegative
import com.lorratia.sianteng.presentation.common.snackBarPositive
import com.lorratia.sianteng.presentation.common.dialog.setLanguageDialog
import com.lorratia.sianteng.presentation.common.logout.LogoutDialog
import com.lorratia.sianteng.presentation.common.webview.WebViewActivity
import com.lorratia.sianteng.presentation.features.feedback.FeedbackActivity
import com.lorratia.sianteng.presentation.main.MainViewModel
import com.lorratia.sianteng.presentation.nav.myTicket.history.TransactionHistoryActivity
import com.lorratia.sianteng.presentation.payment.astraPay.AstraPayDialog
import com.lorratia.sianteng.presentation.payment.astraPay.AstraPayViewModel
import com.lorratia.sianteng.presentation.payment.astraPay.AstraPayWcoActivity
import com.lorratia.sianteng.presentation.payment.astraPay.listener.IAstraPayResult
import com.lorratia.sianteng.util.Resource
import com.lorratia.sianteng.util.observer.FlowObserver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProfileFragment :
    Hilt_ProfileFragment<FragmentProfileBinding>(FragmentProfileBinding::inflate), IAstraPayResult {
    /**
     * Scoped to this fragment, while mainViewModel is shared with the host activity and holds an
     * activity-level isRefreshAstraPay flag that this fragment reads and clears.
     */
    private val viewModel: AstraPayViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Guards against duplicate astraPayProfile requests. It is set when the isLogin observer
     * starts a request. It is cleared by a Success or Error, or by any non-Loading value that
     * arrives while logged out.
     */
    private var isRefreshAstraPay = false

    @Inject
    lateinit var userStore: UserStore

    /**
     * Mirrors userStore.isLogin. It stays false until the first emission, so taps before then go
     * to login.
     */
    var isLogin: Boolean = false

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        binding.apply {
            scrollView.overScrollNever()

            // The version number is fixed text appended after the localized label.
            textVersion.text = "${resources.getString(R.string.versi)} 2.0.2"

            viewOther.textLanguage.text = context?.getLanguageText()
        }
    }

    override fun initListener() {
        binding.apply {
            astraPay.setOnClickListener {
                lifecycleScope.launch(Dispatchers.Main) {
                    // The real action waits for the bounce animation to end, so the choice uses
                    // isLogin and the profile state at that moment rather than at tap time.
                    it.isEnabled = false

                    val anim =
                        AnimationUtils.loadAnimation(requireContext(), R.anim.button_bounce)
                    anim.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}
                        override fun onAnimationRepeat(animation: Animation) {}
                        override fun onAnimationEnd(animation: Animation) {
                            // requireActivity throws IllegalStateException if the fragment
                            // detached while the animation ran. Every exception here is only
                            // printed, so a failed tap shows nothing.
                            try {
                                if (isLogin) {
                                    // Only Success opens the dialog, passing the connected flag
                                    // under "status". Error retries the fetch, and a Loading value
                                    // makes the tap do nothing.
                                    val astraPay = viewModel.astraPayProfile.value
                                    if (astraPay is Resource.Success) {
                                        AstraPayDialog.astraPayDialog(
                                            requireActivity().supportFragmentManager,
                                            this@ProfileFragment,
                                            bundleOf(
                                                "status" to viewModel.astraPayIsConnected.value.first
                                            )
                                        )
                                    } else if (astraPay is Resource.Error) {
                                        viewModel.astraPayProfile()
                                    }
                                } else {
                                    startLogin()
                                }
                            } catch (e: IllegalStateException) {
                                e.printStackTrace()
                            } catch (e: RuntimeException) {
                                e.printStackTrace()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
                    it.startAnimation(anim)

                    it.enabled()
                }

            }

            logout.setOnClickListener {
                lifecycleScope.launch(Dispatchers.Main) {
                    it.isEnabled = false

                    if (isLogin) {
                        LogoutDialog.logoutDialog(requireActivity().supportFragmentManager)
                    } else {
                        startLogin()
                    }

                    // Keeps the button disabled for one second so repeated taps do not stack
                    // dialogs. If lifecycleScope is cancelled during the delay, enabled() is not
                    // reached.
                    delay(1000L)
                    it.enabled()
                }
            }

            viewOther.transactionHistory.setOnClickListener {
                if (isLogin) {
                    startActivity(Intent(context, TransactionHistoryActivity::class.java))
                } else {
                    startLogin()
                }
            }

            viewOther.feedback.setOnClickListener {
                if (isLogin) {
                    startActivity(Intent(context, FeedbackActivity::class.java))
                } else {
                    startLogin()
                }
            }

            viewOther.language.setOnClickListener {
                lifecycleScope.launch(Dispatchers.Main) {
                    it.isEnabled = false

                    activity?.let { act ->
                        act.setLanguageDialog {
                            // Here it is the language chosen in the dialog, not the clicked view
                            // from the outer lambda.
                            context?.setLocaleByLanguage(it)
                        }
                    }

                    delay(1000L)
                    it.enabled()
                }
            }

            viewAboutApp.about.setOnClickListener {
                // Each about-app entry opens WebViewActivity with a fixed page address under the
                // "webViewUrl" key.
                safetyNavigateBundle(
                    WebViewActivity(),
                    bundleOf("webViewUrl" to "https://info.example/v2/about")
                )
            }

            viewAboutApp.vision.setOnClickListener {
                safetyNavigateBundle(
                    WebViewActivity(),
                    bundleOf("webViewUrl" to "https://info.example/v2/visimisi")
                )
            }

            viewAboutApp.privacyPolicy.setOnClickListener {
                safetyNavigateBundle(
                    WebViewActivity(),
                    bundleOf("webViewUrl" to "https://info.example/v2/privasi")
                )
            }

            viewAboutApp.termsOfService.setOnClickListener {
                safetyNavigateBundle(
                    WebViewActivity(),
                    bundleOf("webViewUrl" to "https://info.example/v2/ketentuan")
                )
            }

            viewAboutApp.review.setOnClickListener {
                activity?.let {
                    it.goToPlayStore()
                }
            }
        }
    }

    override fun subscribeToObservables() {
        binding.apply {
            FlowObserver(viewLifecycleOwner, userStore.getUser) {
                username.text = it.name
                email.text = it.email

                // An empty imageUri skips loading and shows the placeholder directly.
                if (it.imageUri.isNotEmpty()) {
                    imageView.loadImage(it.imageUri, R.drawable.placeholder_profile)
                } else {
                    imageView.setImageResource(R.drawable.placeholder_profile)
                }
            }

            FlowObserver(viewLifecycleOwner, viewModel.astraPayIsConnected) {
                // first is the connected flag and second the balance. A pair of (true, balance)
                // shows the amount formatted as currency, and any pair with false shows the
                // connect text.
                if (it.first) {
                    astraPayText.text = it.second.numberFormat(currency = true)
                } else {
                    astraPayText.setText(R.string.hubungkan)
                }
            }

            FlowObserver(viewLifecycleOwner, viewModel.astraPayProfile) {
                // While logged out the result is not displayed. A finished result still clears the
                // guard, so the next login can request again.
                if (!isLogin) {
                    if (it !is Resource.Loading) isRefreshAstraPay = false
                    return@FlowObserver
                }

                when (it) {
                    is Resource.Loading -> {
                        astraPayLabel.isVisible = false

                        shimmer.startShimmer()
                        shimmer.isVisible = true
                    }

                    is Resource.Success -> {
                        isRefreshAstraPay = false

                        shimmer.stopShimmer()
                        shimmer.isVisible = false

                        astraPayLabel.isVisible = true

                        // Only status 1 marks the account connected. Any other status hides the
                        // shimmer but leaves astraPayIsConnected unchanged.
                        if (it.data.status == 1) {
                            viewModel.astraPayIsConnected(true, it.data.data?.balance)
                        }
                    }

                    is Resource.Error -> {
                        isRefreshAstraPay = false

                        shimmer.stopShimmer()
                        shimmer.isVisible = false

                        astraPayLabel.isVisible = true

                        context?.let { contxt ->
                            contxt.snackBarNegative(
                                layoutInflater,
                                binding.root,
                                it.message
                            )
                        }
                    }
                }
            }

            FlowObserver(viewLifecycleOwner, userStore.isLogin) {
                isLogin = it

                logoutText.text =
                    resources.getString(
                        if (isLogin) R.string.logout
                        else R.string.login
                    )

                if (isLogin) {
                    // Requests when the cached profile is not a Success or the activity asked for
                    // a refresh, and no request from here is pending. Example: profile is Error,
                    // the activity flag is false and the guard is false, so (true || false) &&
                    // true starts a request and sets the guard. A second true emission while
                    // loading finds the guard set and skips.
                    if ((viewModel.astraPayProfile.value !is Resource.Success || mainViewModel.isRefreshAstraPay.value) && !isRefreshAstraPay) {
                        isRefreshAstraPay = true
                        viewModel.astraPayProfile()
                        // Clears the activity-level request once this fragment has acted on it.
                        mainViewModel.isRefreshAstraPay(false)
                    }
                } else {
                    // Logging out resets the connection with status false, so the balance observer
                    // falls back to the connect text.
                    viewModel.astraPayIsConnected(status = false, isReset = true)
                }
            }
        }
    }

    override fun onAstraPayResult(status: Boolean, balance: String?, url: String) {
        viewModel.astraPayIsConnected(status, balance)

        if (status) {
            // A success without a balance refetches the profile so the balance row can fill in.
            if (balance.isNullOrEmpty()) viewModel.astraPayProfile()
            context?.let {
                it.snackBarPositive(
                    layoutInflater, binding.root,
                    resources.getString(R.string.astrapay_account_connected)
                )
            }
        } else {
            // A false status with a URL continues in AstraPayWcoActivity, and its result is
            // delivered to launcher.
            if (url.isNotEmpty()) {
                val bundle = bundleOf("webViewUrl" to url)
                try {
                    Intent(context, AstraPayWcoActivity::class.java).apply {
                        putExtra("intentData", bundle)
                        launcher.launch(this)
                    }
                } catch (e: IllegalStateException) {
                    // If launching through launcher throws IllegalStateException, the fallback
                    // navigates through safetyNavigateBundle instead of launcher.
                    e.printStackTrace()
                    safetyNavigateBundle(
                        AstraPayWcoActivity(),
                        bundle
                    )
                }
            } else {
                // A false status with an empty URL is handled as a disconnect.
                viewModel.setAstraPayAfterDisconnect()
                context?.let {
                    it.snackBarPositive(
                        layoutInflater, binding.root,
                        resources.getString(R.string.astrapay_account_disconnected)
                    )
                }
            }
        }
    }

    // Reloads the AstraPay profile once the account flow reports success.
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only RESULT_OK carrying the "astraPayAccount" action reloads. A cancelled result or
            // any other action leaves the state unchanged.
            if (it.resultCode == Activity.RESULT_OK) {
                when (it.data?.action) {
                    "astraPayAccount" -> {
                        viewModel.astraPayProfile()
                    }
                }
            }
        }
}
