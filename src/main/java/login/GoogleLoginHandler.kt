/*
 * Runs Google sign-in. attach stores the activity, builds a Credential Manager request for a
 * Google ID token and launches it in a main-thread coroutine. The response is unpacked, and its ID
 * token is turned into a Firebase credential in signInWithToken. Errors from the credential
 * request go straight to LoginManager.callbacks, while later failures go to the listener that
 * attach copied from there. The credential manager lives in the companion and is shared with
 * LoginManager.logout. Completion of the Firebase sign-in is handed to SignInCompleteListener with
 * the auth instance, this handler and the activity.
 */
package login

import habittracker.todolist.tickit.daily.planner.R
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.PasswordCredential
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import Aa.CrashReporter
import app.exceptions.InvalidActivityException
import app.session.IapManager
import app.util2.Utils
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import android.app.Activity

class GoogleLoginHandler : BaseLoginHandler() {
    companion object {
        /**
         * Shared by all handler instances and by LoginManager.logout; it stays null until the
         * first attach or logout creates it.
         */
        var credentialManager: CredentialManager? = null

        /**
         * Only a Google ID token credential goes on to sign-in. Other types only log and call no
         * listener; a token that fails to parse is reported to the listener as a failure.
         */
        private fun GoogleLoginHandler.onCredentialResponse(response: GetCredentialResponse?) {
            // A null response gives a null credential, which falls through to the last else branch
            // and is only logged.
            val credential = response?.credential

            if (credential is PasswordCredential) {

                // Password credentials are not used for sign-in.

            } else if (credential is CustomCredential) {

                // A custom credential of any other type is dropped with no log and no listener
                // call.
                if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {

                    try {
                        val google = GoogleIdTokenCredential.createFrom(credential.data)
                        signInWithToken(google.idToken)
                    } catch (e: GoogleIdTokenParsingException) {
                        Utils.debugLog("Received an invalid google id token response $e")
                        listener?.onFailure(LoginException("Invalid google id token response"))
                        return
                    }
                }

            } else if (credential is PublicKeyCredential) {

                // Passkeys are not used for sign-in.

            } else {
                // Catch any unrecognized credential type here.
                Utils.debugLog("Unexpected type of credential, $credential")
            }
        }
    }

    /**
     * Scope created on first use, on the main dispatcher, in which the credential request and
     * logout's clear call run.
     */
    val scope: CoroutineScope by lazy { CoroutineScope(Dispatchers.Main + Job()) }

    override fun attach(activity: Activity) {
        // Must run first, because it sets activity and listener, which signInWithToken reads
        // later.
        super.attach(activity)

        // The manager is shared through the companion and created once, from the application
        // context.
        if (credentialManager == null) {
            credentialManager = CredentialManager.create(activity.applicationContext)
        }

        // Asks only for Google ID tokens issued for the server client id taken from resources.
        val googleIdOption = GetGoogleIdOption.Builder().setServerClientId(activity.getString(R.string.default_web_client_id)).build()


        // Create the Credential Manager request
        val request = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()

        // getCredential suspends while the system UI is shown, so it runs in a coroutine on the
        // main thread.
        scope.launch {
            try {
                // Launch Credential Manager UI
                val response = credentialManager?.getCredential(
                    context = activity,
                    request = request,
                )

                // Extract credential from the result returned by Credential Manager
                onCredentialResponse(response)

            } catch (e: GetCredentialException) {
                Utils.debugLog("Failed to get credential $e")
                // Reports through LoginManager.callbacks directly, which is the same object attach
                // stored as listener.
                val callback = LoginManager.callbacks
                // A user dismissal counts as a cancel; every other credential error counts as a
                // failure.
                if (e is GetCredentialCancellationException) {
                    callback.onCancel()
                } else {
                    callback.onFailure(e)
                }
            }
        }

    }


    /**
     * The checks run in order: activity present, activity accepted by CrashReporter.isValid, then
     * auth instance. The progress callback fires only after the first two pass.
     */
    private fun signInWithToken(idToken: String) {
        val activity = this.activity

        // The access token is null, so only the ID token is passed to Firebase.
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        if (activity == null) {
            listener?.onFailure(LoginException("context is null"))
            return
        }
        if (!CrashReporter.isValid(activity)) {
            listener?.onFailure(InvalidActivityException())
            return
        }

        // show progress
        callback?.invoke()

        val auth = IapManager.getFirebaseAuth()
        if (auth == null) {
            listener?.onFailure(LoginException("Get auth instance error"))
            return
        }

        // Passing the activity ties the completion listener to that activity's lifecycle.
        auth.signInWithCredential(credential).addOnCompleteListener(activity,
            SignInCompleteListener(auth, this, activity)
        )
    }
}
