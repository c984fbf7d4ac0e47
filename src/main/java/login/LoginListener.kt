/*
 * Receives one login outcome: a failure with an exception, a cancel, or a success.
 */
package login

import com.google.firebase.auth.FirebaseUser

interface LoginListener {
    fun onFailure(e: Exception)
    fun onCancel()
    fun onSuccess(user: FirebaseUser)
}
