/*
 * Tests the sign-in screen with the system credential service replaced by a dynamic proxy. Each
 * test queues answers in answers; executeGetCredential pops one per request and either reports it
 * as an error type or wraps it as a Google ID token credential. asked counts the requests, so the
 * tests can prove how often the device was asked. jwt builds unsigned tokens from claim pairs. The
 * tests cover a successful sign-in that saves the user and reaches the backend, the add-account
 * detour, returning to the profile, error messages, skipping, the terms page and the language
 * switch.
 */
package com.lorratia.sianteng.presentation.login

import android.Manifest
import android.app.Activity
import android.app.LocaleManager
import android.credentials.Credential
import android.credentials.GetCredentialResponse
import android.credentials.ICredentialManager
import android.credentials.IGetCredentialCallback
import android.os.Binder
import android.provider.Settings
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorratia.sianteng.App
import com.lorratia.sianteng.MyApplication
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.preference.UserPrefs
import com.lorratia.sianteng.data.preference.UserStore
import com.lorratia.sianteng.presentation.common.webview.WebViewActivity
import com.lorratia.sianteng.presentation.main.MainActivity
import java.lang.reflect.Proxy
import java.util.Base64
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowServiceManager
import stub.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    /** What the device's Credential Manager answers to each request, in turn: a JWT, or an error type. */
    private val answers = ArrayDeque<String>()
    /**
     * asked is incremented only inside the proxy's executeGetCredential branch.
     */
    private var asked = 0

    @Before
    fun setUp() {
        // The proxy reads the callback from args[1] and answers it synchronously, then returns
        // null. Strings starting with "android.credentials." go to onError as error types, and
        // anything else becomes a token credential with a fixed id. removeFirst throws on an empty
        // queue, so each test queues one answer per request it expects. asBinder gets a fresh
        // Binder, and every other method returns null.
        val manager = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICredentialManager::class.java)) { _, method, args ->
            when (method.name) {
                "executeGetCredential" -> {
                    asked++
                    val callback = args[1] as IGetCredentialCallback
                    val jwt = answers.removeFirst()
                    if (jwt.startsWith("android.credentials.")) {
                        callback.onError(jwt, "no credential given")
                    } else {
                        val data = GoogleIdTokenCredential.Builder().setId("new@example.com").setIdToken(jwt).build().data
                        callback.onResponse(GetCredentialResponse(Credential(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, data)))
                    }
                    null
                }
                "asBinder" -> Binder()
                else -> null
            }
        } as ICredentialManager
        // The proxy is registered as the "credential" binder service, and tearDown resets the
        // service manager so it does not leak into other tests.
        ShadowServiceManager.addBinderService("credential", ICredentialManager::class.java, manager)
        // With notifications and location already granted, the permission flow does not interfere
        // with the sign-in steps.
        shadowOf(App.context as android.app.Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Starting signed out makes App.startApp() land on the sign-in screen.
        App.fresh(signedIn = false)
    }

    @After
    fun tearDown() = ShadowServiceManager.reset()

    /**
     * Joins three URL-safe Base64 segments without padding: a fixed RS256 header, the claims as
     * string-valued JSON, and the literal text "signature". For example, ("sub" to "1") gives the
     * payload {"sub":"1"}.
     */
    private fun jwt(vararg claims: Pair<String, String>): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val payload = claims.joinToString(",", "{", "}") { (k, v) -> "\"$k\":\"$v\"" }
        return listOf("""{"alg":"RS256"}""", payload, "signature").joinToString(".") { encoder.encodeToString(it.toByteArray()) }
    }

    private fun Activity.tap(id: Int) {
        findViewById<View>(id).performClick()
        App.pass(200)
    }

    @Test
    fun googleSignInSavesTheUserTheBackendKnowsAndOpensMain() {
        answers += jwt("sub" to "1098", "email" to "new@example.com", "name" to "Budi Santoso", "picture" to "https://img.example/b.png")
        val login = App.startApp()

        login.tap(R.id.contentGoogle)

        assertEquals(MainActivity::class.java.name, App.nextIntent(login).component!!.className)
        // runBlocking takes the first value of the stored user flow.
        val user = runBlocking { UserStore(App.context).getUser.first() }
        assertEquals("Budi Santoso", user.name)
        assertEquals("https://img.example/b.png", user.imageUri)
        assertEquals("new@example.com", UserPrefs(App.context).email)
        val id = UserPrefs(App.context).userId
        val state = BackendServer.control("state")
        // The raw backend state is the failure message. It must hold an entry whose id equals the
        // saved userId, plus the email.
        assertTrue(state, state.contains("\"id\":\"$id\",\"uid\"") && state.contains("\"email\":\"new@example.com\""))
        assertTrue(login.isFinishing)
    }

    @Test
    fun noGoogleAccountOpensAddAccountThenSignsInOnReturn() {
        // The first request fails with no credential and the second succeeds, so the flow must ask
        // twice.
        answers += "android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL"
        answers += jwt("sub" to "1098", "email" to "new@example.com", "name" to "Budi Santoso")
        val login = App.startApp()

        login.tap(R.id.contentGoogle)

        val addAccount = App.nextIntent(login)
        assertEquals(Settings.ACTION_ADD_ACCOUNT, addAccount.action)
        assertEquals(listOf("com.google"), addAccount.getStringArrayExtra(Settings.EXTRA_ACCOUNT_TYPES)!!.toList())
        // Returning RESULT_OK from the add-account screen must trigger the second request, which
        // then leads to Main.
        shadowOf(login).receiveResult(addAccount, Activity.RESULT_OK, null)
        assertEquals(MainActivity::class.java.name, App.nextIntent(login).component!!.className)
        assertEquals(2, asked)
    }

    @Test
    fun signInFromTheProfileReturnsToTheSignedInProfile() {
        answers += jwt("sub" to "1098", "email" to "new@example.com", "name" to "Budi Santoso")
        // Skip leads from sign-in to Main, and that intent is started directly, so the profile tab
        // shows the signed-out state.
        val main = App.start(App.nextIntent(App.startApp().apply { tap(R.id.skip) }))
        main.tap(R.id.navProfile)
        App.waitFor { main.findViewById<TextView>(R.id.logoutText)?.text == main.getString(R.string.login) }
        main.tap(R.id.logout)
        val login = App.follow(main)
        // Opened from the profile, the sign-in screen hides its language control.
        assertEquals(View.GONE, login.findViewById<View>(R.id.language).visibility)

        login.tap(R.id.contentGoogle)
        App.waitFor { login.isFinishing }
        // No new activity starts. Sign-in finishes this screen and the existing Main screen shows
        // the user's name.
        assertEquals(null, shadowOf(login).nextStartedActivity)
        App.waitFor { main.findViewById<TextView>(R.id.username).text == "Budi Santoso" }
    }

    @Test
    fun signInErrorsKeepTheUserSignedOutAndSayWhy() {
        // A token that names no account: Firebase refuses it.
        answers += jwt("email" to "new@example.com")
        // This second answer is used by the second tap and yields the cancellation message.
        answers += "android.credentials.GetCredentialException.TYPE_USER_CANCELED"
        val login = App.startApp()
        login.tap(R.id.contentGoogle)
        App.waitFor { login.getString(R.string.google_signin_failed) in snackbarTexts(login) }
        // After the refused token the stored login flag is still false and the Google button stays
        // visible.
        assertFalse(runBlocking { UserStore(App.context).isLogin.first() })
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.imageGoogle).visibility)

        login.tap(R.id.contentGoogle)
        App.waitFor { login.getString(R.string.signin_cancelled) in snackbarTexts(login) }
        assertEquals(null, shadowOf(login).nextStartedActivity)

        // Offline, the device is not asked at all.
        val manager = App.context.getSystemService(ConnectivityManager::class.java)
        // The network loses its capabilities. Since the queue is empty, any request would throw,
        // and asked staying at 2 shows none was made.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance())
        login.tap(R.id.contentGoogle)
        App.waitFor { login.getString(R.string.no_internet_connection) in snackbarTexts(login) }
        assertEquals(2, asked)
    }

    @Test
    fun skipOpensMain() {
        val login = App.startApp()
        login.tap(R.id.skip)
        assertEquals(MainActivity::class.java.name, App.nextIntent(login).component!!.className)
        assertTrue(login.isFinishing)
    }

    @Test
    fun termsOpensTheWebViewOnTheTermsPage() {
        val login = App.startApp()
        login.tap(R.id.termsOfService)
        val web = App.follow(login)
        assertTrue(web is WebViewActivity)
        // Only the web view's last loaded URL is checked, not the page content.
        assertEquals("https://portal.example/transjateng/v2/sianteng/ketentuan",
            shadowOf(web.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun languageSwitchSetsTheAppLocale() {
        val login = App.startApp()
        login.tap(R.id.language)
        // The language chooser is a bottom sheet. One radio button is picked and saved, which must
        // close the sheet.
        val dialog = ShadowDialog.getLatestDialog() as BottomSheetDialog
        dialog.findViewById<View>(R.id.radioButtonId)!!.performClick()
        dialog.findViewById<View>(R.id.save)!!.performClick()
        App.pass(200)

        assertFalse(dialog.isShowing)
        // The choice must reach both the system LocaleManager and MyApplication.LOCALE_DEFAULT.
        assertEquals("in", login.getSystemService(LocaleManager::class.java).applicationLocales[0].language)
        assertEquals("in", MyApplication.LOCALE_DEFAULT.language)
    }

    private fun snackbarTexts(activity: Activity): List<String> {
        // Walks the window's view tree depth-first and keeps only TextViews with id R.id.textView,
        // which is where the tests look for snackbar messages.
        fun find(view: View): List<String> = when (view) {
            is TextView -> if (view.id == R.id.textView) listOf(view.text.toString()) else emptyList()
            is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it)) }
            else -> emptyList()
        }
        return find(activity.window.decorView)
    }
}
