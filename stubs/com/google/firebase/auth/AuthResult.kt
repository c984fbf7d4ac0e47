// Stand-in for Firebase Authentication's sign-in result, not served by any registry.
package com.google.firebase.auth

interface AuthResult {
    val user: FirebaseUser?
}
