// Stand-in for Firebase Authentication's per-provider account data, not served by any registry.
package com.google.firebase.auth

interface UserInfo {
    val providerId: String

    /** The account's e-mail or phone number at this provider. */
    fun identifier(): String?
}
