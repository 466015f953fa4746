/*
 * Signs a user in with a Google account through Credential Manager and exchanges the returned
 * Google ID token for a Firebase Auth sign-in. Every outcome is reported only through
 * viewModel.firebaseAuth as a Resource: Loading first, then Success with the Firebase user or
 * Error with a localized message. invoke checks connectivity, launches a coroutine that requests
 * the credential, and passes the response to handleSignIn. When the device has no usable
 * credential, it can instead open the system add-account screen through a caller-supplied
 * launcher.
 */
package com.lorratia.sianteng.presentation.login.auth

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential.Companion.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.firebase.Firebase
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.auth
import com.lorratia.sianteng.R
import com.lorratia.sianteng.presentation.login.LoginViewModel
import com.lorratia.sianteng.util.Resource
import com.lorratia.sianteng.util.network.isConnected
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import java.security.MessageDigest
import java.util.UUID

class SignInWithGoogle(
    private val context: Context,
    private val viewModel: LoginViewModel
) {

    private val credentialManager = CredentialManager.create(context)
    /**
     * Built once per instance, so the nonce from getGoogleIdOption is generated once and reused by
     * every invoke call on the same object.
     */
    private val googleSignRequest = GetCredentialRequest.Builder()
        .addCredentialOption(getGoogleIdOption(context))
        .build()

    /**
     * Returns nothing; the caller observes the view model for the result. The coroutine runs in
     * the given scope, so cancelling that scope cancels the request.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        startAccountIntentLauncher: ActivityResultLauncher<Intent>?
    ) {
        // When offline, an Error is posted right away and no Loading state is emitted.
        if (context.isConnected()) {
            viewModel.firebaseAuth(Resource.Loading())
            // This outer try only covers exceptions thrown synchronously by launch; failures
            // inside the coroutine are handled by the inner catches.
            try {
                coroutineScope.launch {
                    try {
                        val result = credentialManager.getCredential(
                            context = context,
                            request = googleSignRequest
                        )
                        handleSignIn(result)
                    } catch (e: NoCredentialException) {
                        e.printStackTrace()
                        // Without a launcher the missing credential becomes an error. With one,
                        // the add-account screen opens and no further state is posted here, so the
                        // view model stays in Loading until the caller reacts to the activity
                        // result.
                        if (startAccountIntentLauncher == null) {
                            val message =
                                context.resources.getString(R.string.google_credential_failed)
                            viewModel.firebaseAuth(Resource.Error(message))
                        } else {
                            // Launch add account intent with proper error handling
                            try {
                                startAccountIntentLauncher.launch(getAddGoogleAccountIntent())
                            } catch (intentException: Exception) {
                                intentException.printStackTrace()
                                val message =
                                    context.resources.getString(R.string.error_message_apps)
                                viewModel.firebaseAuth(Resource.Error(message))
                            }
                        }

                    } catch (e: GetCredentialException) {
                        e.printStackTrace()
                        // Treat user cancellation separately from other credential failures
                        val errorType = e.type
                        // A user cancel is recognised by the exception's type string, either by an
                        // exact match or by the substring, and gets its own message.
                        if (errorType == "android.credentials.GetCredentialException.TYPE_USER_CANCELED" ||
                            errorType.contains("TYPE_USER_CANCELED")
                        ) {
                            val message = context.resources.getString(R.string.signin_cancelled)
                            viewModel.firebaseAuth(Resource.Error(message))
                        } else {
                            val message =
                                context.resources.getString(R.string.google_credential_failed)
                            viewModel.firebaseAuth(Resource.Error(message))
                        }
                    } catch (e: CancellationException) {
                        // Rethrown so coroutine cancellation propagates instead of being turned
                        // into an error message. It must come before the generic Exception catch,
                        // as NoCredentialException must come before GetCredentialException, its
                        // supertype.
                        throw e
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val message = context.resources.getString(R.string.error_message_apps)
                        viewModel.firebaseAuth(Resource.Error(message))
                    }
                }
            } catch (e: Exception) {
                // Handle any exceptions that might occur during launch
                e.printStackTrace()
                val message = context.resources.getString(R.string.error_message_apps)
                viewModel.firebaseAuth(Resource.Error(message))
            }
        } else {
            val message = context.resources.getString(R.string.no_internet_connection)
            viewModel.firebaseAuth(Resource.Error(message))
        }
    }

    private fun getAddGoogleAccountIntent(): Intent {
        // Opens the system screen for adding an account, restricted to the "com.google" account
        // type.
        return Intent(Settings.ACTION_ADD_ACCOUNT).apply {
            putExtra(Settings.EXTRA_ACCOUNT_TYPES, arrayOf("com.google"))
        }
    }

    private fun getGoogleIdOption(context: Context): GetGoogleIdOption {
        val rawNonce = UUID.randomUUID().toString()
        val bytes = rawNonce.toByteArray()
        val md = MessageDigest.getInstance("SHA-256")
        val digest = md.digest(bytes)
        // Each digest byte becomes two lowercase hex digits, with negative bytes formatted as
        // unsigned (for example -1 gives "ff"). The 32-byte SHA-256 digest therefore yields a
        // 64-character string.
        val hashedNonce = digest.fold("") { str, it -> str + "%02x".format(it) }


        // Filtering is off, so all Google accounts on the device are offered, not only previously
        // authorized ones. Auto-select lets the flow pick a single matching account without a
        // chooser.
        return GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(false)
            .setServerClientId(context.getString(R.string.web_client_id))
            .setAutoSelectEnabled(true)
            .setNonce(hashedNonce)
            .build()
    }

    /**
     * Only a CustomCredential whose type is the Google ID token type is accepted. Any other
     * credential produces the unexpected-credential error.
     */
    private suspend fun handleSignIn(result: GetCredentialResponse) = try {
        when (val credential = result.credential) {
            is CustomCredential -> {
                if (credential.type == TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    val googleIdToken =
                        GoogleIdTokenCredential.createFrom(credential.data).idToken
                    val firebaseCredential =
                        GoogleAuthProvider.getCredential(googleIdToken, null)
                    // Suspends until Firebase finishes. A failure is thrown here and ends in the
                    // generic catch with the google_signin_failed message.
                    val authResult = Firebase.auth.signInWithCredential(firebaseCredential).await()
                    // Success is posted only when Firebase returns a non-null user; otherwise
                    // nothing is posted.
                    authResult.user?.let {
                        viewModel.firebaseAuth(
                            Resource.Success(it)
                        )
                    }
                } else {
                    val message = context.getString(R.string.unexpected_credential_google)
                    viewModel.firebaseAuth(Resource.Error(message))
                }
            }

            else -> {
                val message = context.getString(R.string.unexpected_credential_google)
                viewModel.firebaseAuth(Resource.Error(message))
            }
        }
    } catch (e: GoogleIdTokenParsingException) {
        // Thrown by createFrom when the credential data cannot be parsed as a Google ID token.
        e.printStackTrace()
        val message = context.getString(R.string.invalid_google_id_token)
        viewModel.firebaseAuth(Resource.Error(message))
    } catch (e: CancellationException) {
        // Rethrown for the same reason as in invoke, ahead of the catch-all below.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        val message = context.getString(R.string.google_signin_failed)
        viewModel.firebaseAuth(Resource.Error(message))
    }
}
