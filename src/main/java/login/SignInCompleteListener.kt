/*
 * Finishes a Firebase credential sign-in: when a user is found, the id and provider go to the
 * login preferences before the handler's listener hears of success; when none is found, a
 * LoginException goes to the listener instead.
 */
package login

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth

/**
 * Ends a Firebase sign-in: on success it stores the user's id and provider and reports the user,
 * otherwise it reports the failure.
 */
class SignInCompleteListener(
    private val auth: FirebaseAuth,
    private val handler: BaseLoginHandler,
    private val activity: Activity,
) : OnCompleteListener<AuthResult> {

    override fun onComplete(task: Task<AuthResult>) {
        // A successful task without a user in its result falls back to the auth's current user.
        val user = if (task.isSuccessful) task.result?.user ?: auth.currentUser else null
        if (user == null) {
            val cause = task.exception
            // The task's exception becomes the cause when there is one.
            handler.listener?.onFailure(
                if (cause != null) LoginException("signInWithCredential failed", cause)
                else LoginException("signInWithCredential failed")
            )
            return
        }
        LoginPrefs.prefs().edit()
            .putString("firebase_user_id", user.userId())
            .putString("login_platform_type", LoginPlatform.GOOGLE.name)
            .apply()
        handler.listener?.onSuccess(user)
    }
}
