// Stand-in for Firebase Authentication, not served by any registry: no account service is reached,
// so nobody is ever signed in and every sign-in fails through its task.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor() {

    /** The signed-in user; stays null, since sign-in never succeeds. */
    @JvmField
    var f: FirebaseUser? = null

    val currentUser: FirebaseUser?
        get() = f

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> =
        Tasks.forException(IllegalStateException("Sign-in with " + credential.provider + " is not available"))

    fun signOut() {
        f = null
    }

    companion object {
        private val INSTANCE by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = INSTANCE
    }
}
