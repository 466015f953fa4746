/*
 * Runs the login screen: it reads whether it was opened from the launch flow, sets up the Google
 * sign-in button, a skip button, links to the terms and privacy pages, and a language switcher,
 * and asks for the notification permission. A tap on the Google button plays a bounce animation
 * and then hands off to SignInWithGoogle, which reports progress through the view model's
 * firebaseAuth and login flows. The observers of those flows toggle the spinner and, once login
 * succeeds, leave through startMain. The same startMain is used by the skip button, so both paths
 * share the isFromLaunch decision.
 */
package com.lorratia.sianteng.presentation.login

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.lorratia.sianteng.R
import com.lorratia.sianteng.databinding.ActivityLoginBinding
import com.lorratia.sianteng.extension.checkLocaleDefaultUpdate
import com.lorratia.sianteng.extension.enabled
import com.lorratia.sianteng.extension.getBundle
import com.lorratia.sianteng.extension.getLanguageCode
import com.lorratia.sianteng.extension.isAtLeastSdkVersion
import com.lorratia.sianteng.extension.overScrollNever
import com.lorratia.sianteng.extension.safetyNavigateBundle
import com.lorratia.sianteng.extension.setLocaleByLanguage
import com.lorratia.sianteng.presentation.common.snackBarNegative
import com.lorratia.sianteng.presentation.common.dialog.setLanguageDialog
import com.lorratia.sianteng.presentation.common.dialog.settingDialog
import com.lorratia.sianteng.presentation.common.webview.WebViewActivity
import com.lorratia.sianteng.presentation.login.auth.SignInWithGoogle
import com.lorratia.sianteng.presentation.main.MainActivity
import com.lorratia.sianteng.util.Resource
import com.lorratia.sianteng.util.observer.FlowObserver
import com.lorratia.sianteng.util.permission.PermissionResult
import com.lorratia.sianteng.util.permission.permissionNotification
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<ActivityLoginBinding>(ActivityLoginBinding::inflate) {

    /**
     * Set once in initViews from the intent bundle; decides whether the language button shows and
     * whether startMain opens MainActivity or just finishes.
     */
    private var isFromLaunch = false
    private val viewModel: LoginViewModel by viewModels()
    /**
     * Created in initViews, so every use is guarded by isInitialized in case a callback arrives
     * before that.
     */
    private lateinit var signInWithGoogle: SignInWithGoogle

    /**
     * Registered as a field initializer because Activity Result launchers must be registered
     * before the activity reaches STARTED.
     */
    private val startGoogleSignInLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (::signInWithGoogle.isInitialized) {
                // The result itself is ignored; sign-in is run again with a null launcher once the
                // started activity returns.
                signInWithGoogle.invoke(coroutineScope = lifecycleScope, startAccountIntentLauncher = null)
            }
        }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        // A missing key reads as false, so a bundle without fromLaunch behaves like no bundle.
        getBundle()?.let {
            isFromLaunch = it.getBoolean("fromLaunch")
        }

        checkLocaleDefaultUpdate()

        binding.apply {
            scrollView.overScrollNever()

            textVersion.text =
                resources.getString(R.string.versi) + " 2.0.2"

            language.apply {
                // The language switcher is only offered when the screen was opened from the launch
                // flow.
                visibility = if (isFromLaunch) View.VISIBLE else View.GONE
                text = getLanguageCode()
            }
        }

        // Built after the view model delegate is available and before any click can reach the
        // listeners below.
        signInWithGoogle = SignInWithGoogle(this, viewModel)

        requestPermission()
    }

    override fun initListener() {
        binding.apply {
            contentGoogle.setOnClickListener { view ->
                val animation =
                    AnimationUtils.loadAnimation(this@LoginActivity, R.anim.button_bounce)

                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {
                        // A visible spinner means an auth attempt is already running, so a second
                        // tap during loading starts no new sign-in.
                        if (progressBarGoogle.visibility != View.VISIBLE && ::signInWithGoogle.isInitialized) {
                            signInWithGoogle.invoke(
                                coroutineScope = lifecycleScope,
                                startAccountIntentLauncher = startGoogleSignInLauncher
                            )
                        }
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })

                view.startAnimation(animation)
            }

            skip.setOnClickListener { view ->
                val animation =
                    AnimationUtils.loadAnimation(this@LoginActivity, R.anim.button_bounce)

                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {
                        // Skipping takes the same exit as a successful login, so it follows the
                        // same isFromLaunch rule.
                        startMain()
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })

                view.startAnimation(animation)
            }

            termsOfService.setOnClickListener {
                // The page address travels to WebViewActivity under the webViewUrl bundle key.
                this@LoginActivity.safetyNavigateBundle(
                    WebViewActivity(),
                    bundleOf(Pair("webViewUrl", "https://portal.example/transjateng/v2/sianteng/ketentuan"))
                )
            }

            privacyPolicy.setOnClickListener {
                this@LoginActivity.safetyNavigateBundle(
                    WebViewActivity(),
                    bundleOf(Pair("webViewUrl", "https://portal.example/transjateng/v2/sianteng/privasi"))
                )
            }

            language.setOnClickListener { view ->
                lifecycleScope.launch(Dispatchers.Main) {
                    // Disabled before the dialog is shown and re-enabled after the delay, even if
                    // the dialog is still open.
                    view.isEnabled = false
                    this@LoginActivity.setLanguageDialog(onChange = { code ->
                        this@LoginActivity.setLocaleByLanguage(code)
                    })
                    // Keep the button disabled briefly to avoid opening the dialog twice
                    delay(1000)
                    view.enabled()
                }
            }
        }
    }

    override fun subscribeToObservables() {
        // The spinner is raised only by firebaseAuth Loading and is lowered by an error on either
        // flow or by login success.
        FlowObserver(this, viewModel.firebaseAuth) { res ->
            when (res) {
                is Resource.Loading -> {
                    updateAuthLoading(true)
                }
                is Resource.Success -> {}
                is Resource.Error -> {
                    updateAuthLoading(false)
                    this@LoginActivity.snackBarNegative(
                        layoutInflater = this@LoginActivity.layoutInflater,
                        view = binding.root,
                        message = res.message
                    )
                }
            }
        }

        FlowObserver(this, viewModel.login) { res ->
            when (res) {
                is Resource.Loading -> {}
                is Resource.Success -> {
                    updateAuthLoading(false)
                    startMain()
                }
                is Resource.Error -> {
                    updateAuthLoading(false)
                    this@LoginActivity.snackBarNegative(
                        layoutInflater = this@LoginActivity.layoutInflater,
                        view = binding.root,
                        message = res.message
                    )
                }
            }
        }
    }

    /**
     * Shows either the spinner or the Google icon, never both, so the spinner's visibility doubles
     * as the busy flag read by the click handler.
     */
    private fun updateAuthLoading(isLoading: Boolean) {
        binding.apply {
            progressBarGoogle.visibility = if (isLoading) View.VISIBLE else View.GONE
            imageGoogle.visibility = if (isLoading) View.GONE else View.VISIBLE
        }
    }

    /**
     * When opened from launch it starts MainActivity before finishing; otherwise it only finishes
     * and returns to whatever screen is underneath.
     */
    private fun startMain() {
        try {
            if (isFromLaunch)
                startActivity(Intent(this, MainActivity::class.java))
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The check is limited to Android 13 (TIRAMISU) and newer, where notifications need a runtime
     * permission; a null result from permissionNotification does nothing.
     */
    private fun requestPermission(): Job =
        lifecycleScope.launch(Dispatchers.Main) {
            if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
                this@LoginActivity.permissionNotification()?.handleResultPermissions()
            }
        }

    /**
     * Both kinds of denial show the same settings dialog, while a rationale case asks again by
     * launching a new request; a granted result falls into else and needs no action.
     */
    private fun PermissionResult.handleResultPermissions() {
        when (this) {
            is PermissionResult.PermissionDenied -> {
                this@LoginActivity.settingDialog(resources.getString(R.string.permission_notification_denied))
            }
            is PermissionResult.ShowRational -> {
                requestPermission()
            }
            is PermissionResult.PermissionDeniedPermanently -> {
                this@LoginActivity.settingDialog(resources.getString(R.string.permission_notification_denied))
            }
            else -> {}
        }
    }
}
