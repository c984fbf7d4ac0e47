// Stand-in for Firebase Authentication's credential, not served by any registry.
package com.google.firebase.auth

open class AuthCredential(val provider: String, val idToken: String?, val accessToken: String?)
