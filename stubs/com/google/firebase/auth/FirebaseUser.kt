// Stand-in for Firebase Authentication's signed-in user, not served by any registry.
package com.google.firebase.auth

abstract class FirebaseUser {

    abstract fun userId(): String

    abstract fun getDisplayName(): String?

    /** The display name, under the name that the app's callers use. */
    fun z(): String? = getDisplayName()

    abstract fun providerData(): List<UserInfo?>

    val providerData: List<UserInfo?>
        get() = providerData()
}
