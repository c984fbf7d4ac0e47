package app.auth

import com.google.firebase.auth.FirebaseUser

/** The user that a successful login hands to LoginListener.onSuccess. */
typealias AuthUser = FirebaseUser
