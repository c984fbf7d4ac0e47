/*
 * Coordinates one login attempt at a time. login stores the caller's listener, then creates and
 * attaches a fresh GoogleLoginHandler, which starts the credential request. The handler reports
 * through callbacks, which forwards to the caller's listener, logs the event through IapManager
 * and dismisses the progress dialog. It then clears the listener, the handler's listener and its
 * activity. For Google logins the progress dialog is shown at once; for other types it waits for
 * the handler's callback. logout clears the credential state for users with a Google provider and
 * signs out of Firebase.
 */
package login

import habittracker.todolist.tickit.daily.planner.R
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.exceptions.GetCredentialException
import app.session.IapManager
import app.util2.Utils
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.launch

object LoginManager {

    /**
     * Only one dialog exists at a time; each new show and each outcome dismisses the previous one
     * first.
     */
    private var progressDialog: ProgressDialog? = null
    @SuppressLint("StaticFieldLeak")
    var loginHandler: GoogleLoginHandler? = null
    /**
     * The caller's listener for the current attempt; a new login replaces it and any outcome sets
     * it to null.
     */
    var listener: LoginListener? = null
    /**
     * attach installs this object as the handler's listener; each method forwards first, then
     * tears down the attempt state.
     */
    val callbacks = object : LoginListener {
        override fun onFailure(e: Exception) {
            listener?.onFailure(e)
            // Only failures that are LoginException instances are logged; other exceptions are
            // only forwarded.
            if (e is LoginException) {
                IapManager.logItemSelection(
                    loginHandler?.activity,
                    "login_error",
                    "${
                        loginHandler?.let { 
                            LoginType.GOOGLE
                        }
                    }, ${e.javaClass.toString() + " " + e.message}"
                )
            }
            try {
                if (progressDialog != null && progressDialog?.isShowing == true) {
                    progressDialog?.dismiss()
                    progressDialog = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Because these fields are cleared after forwarding, a second outcome for the same
            // attempt reaches no caller.
            listener = null
            loginHandler?.listener = null
            loginHandler?.activity = null
        }

        override fun onCancel() {
            listener?.onCancel()
            try {
                if (progressDialog != null && progressDialog?.isShowing == true) {
                    progressDialog?.dismiss()
                    progressDialog = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            listener = null
            loginHandler?.listener = null
            loginHandler?.activity = null
        }

        override fun onSuccess(user: FirebaseUser) {
            listener?.onSuccess(user)
            IapManager.logItemSelection(loginHandler?.activity, "login_success", "")
            try {
                if (progressDialog != null && progressDialog?.isShowing == true) {
                    progressDialog?.dismiss()
                    progressDialog = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            listener = null
            loginHandler?.listener = null
            loginHandler?.activity = null
        }
    }

    @JvmStatic
    fun login(activity: Activity, type: LoginType, listener: LoginListener) {
        // A call made during an earlier attempt replaces that attempt's listener and handler.
        this.listener = listener
        loginHandler = GoogleLoginHandler()
        // attach assigns the activity synchronously, so the log call below can read it.
        loginHandler!!.attach(activity)
        // The detail text reads "GOOGLE, " because the handler was just created.
        IapManager.logItemSelection(loginHandler?.activity, "login_start", "${loginHandler?.let { LoginType.GOOGLE }}, ")

        if(type == LoginType.GOOGLE){
        showProgressDialog()
        } else {

        loginHandler?.callback = { showProgressDialog() }
        }
    }

    /** Signs in with Google. */
    @JvmStatic
    fun login(activity: Activity, listener: LoginListener) = login(activity, LoginType.GOOGLE, listener)

    @JvmStatic
    fun login(activity: Activity, platform: LoginPlatform, listener: LoginListener) =
        login(activity, LoginType.valueOf(platform.name), listener)

    /**
     * The credential clear is launched in a coroutine while the Firebase sign-out runs at once, so
     * the clear can finish after logout returns.
     */
    fun logout(context: Context) {
        try {
            IapManager.getFirebaseAuth()?.currentUser?.let { user ->
                user.providerData?.forEach { info ->
                    if (info?.providerId == GoogleAuthProvider.PROVIDER_ID) {
                        // This handler is never attached; it is used only for its coroutine scope.
                        val googlecre = GoogleLoginHandler()

                        // Creates the shared manager if no attach has created it yet.
                        if (GoogleLoginHandler.credentialManager == null) {
                            GoogleLoginHandler.credentialManager = CredentialManager.create(context.applicationContext)
                        }

                        val clearRequest = ClearCredentialStateRequest()

                        // The surrounding try covers only the launch call, not the coroutine body
                        // that runs later.
                        googlecre.scope.launch {
                            try {
                                // Clear the stored credential state
                                GoogleLoginHandler.credentialManager?.clearCredentialState(
                                    request = clearRequest,

                                    )
                            } catch (e: GetCredentialException) {
                                Utils.debugLog("Failed to clear credential state $e")
                            }
                        }
                    }
                }
            }
            IapManager.getFirebaseAuth()?.signOut()

        } catch (e: Exception) {
            // An exception while scanning providers also skips signOut, because both sit in the
            // same try.
            e.printStackTrace()
        }
    }

    /**
     * Does nothing without a handler or an attached activity, so calls made after an outcome
     * cleared the activity are ignored.
     */
    fun showProgressDialog() {
        if (loginHandler == null) return
        val context = loginHandler!!.activity
        if (context == null) return

        try {
            if (progressDialog != null && progressDialog?.isShowing == true) {
                progressDialog?.dismiss()
                progressDialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // No cancel listener is set, so dismissing the dialog does not end the login attempt.
        progressDialog = ProgressDialog(context, R.style.ProgressDialog).apply {
            setCancelable(true)
            setIndeterminate(true)
            setMessage(context.getString(R.string.loading))
            show()
        }
    }

}
