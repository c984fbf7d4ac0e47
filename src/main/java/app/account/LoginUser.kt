package app.account

import com.google.firebase.auth.FirebaseUser

/** The user that a successful login hands to LoginListener.onSuccess. */
typealias LoginUser = FirebaseUser

typealias LoginResult = FirebaseUser
