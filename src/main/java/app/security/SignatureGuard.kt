package app.security

import android.content.Context
import app.integrity.SignatureGuard as Guard

/** The app signature check under the name its callers use; works through [Guard]. */
object SignatureGuard {
    @JvmField
    val random = Guard.random

    @JvmStatic
    fun getSignature(context: Context): String = Guard.getInstallerSignature(context)

    @JvmStatic
    fun fail(): Nothing = Guard.haltFailed()
}
