/*
 * Acts as the launch screen. It holds the splash screen up and reads the login flag from
 * userStore. After a two-second delay it opens either the main screen or the login screen, then
 * finishes itself.
 */
package com.lorratia.sianteng.presentation.main.routing

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.lorratia.sianteng.data.preference.UserStore
import com.lorratia.sianteng.extension.safetyNavigateBundle
import com.lorratia.sianteng.presentation.login.LoginActivity
import com.lorratia.sianteng.presentation.main.MainActivity
import com.lorratia.sianteng.util.observer.FlowObserver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RoutingActivity : Hilt_RoutingActivity() {

    @Inject
    lateinit var userStore: UserStore

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is installed before super.onCreate, as the splash library requires.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // The condition is always true, so the splash stays up until this activity finishes.
        splashScreen.setKeepOnScreenCondition { true }

        val login = userStore.isLogin

        // The callback routes with the Boolean it is given.
        FlowObserver(this, login) {
            routing(it)
        }
    }

    /**
     * Returns whatever the try yields: the launched Job, or Unit from the catch. The caller
     * ignores it.
     */
    private fun routing(login: Boolean): Any =
        try {
            lifecycleScope.launch(Dispatchers.Main) {
                // Keep the splash screen visible briefly before routing
                delay(2000)
                try {
                    if (login) {
                        startActivity(Intent(this@RoutingActivity, MainActivity::class.java))
                    } else {
                        // The login screen gets fromLaunch set to true in its bundle.
                        safetyNavigateBundle(
                            LoginActivity(),
                            bundleOf("fromLaunch" to true)
                        )
                    }
                    // Reached only if navigation did not throw; on an exception the trace is
                    // printed and this activity stays open.
                    finish()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
}
