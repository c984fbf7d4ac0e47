package app.security

import android.content.Context
import app.integrity.SignatureGuard

/** The app signature check under the name its callers use; works through [SignatureGuard]. */
object IntegrityChecker {
    @JvmField
    val random = SignatureGuard.random

    @JvmStatic
    fun getSignature(context: Context): String = SignatureGuard.getInstallerSignature(context)

    @JvmStatic
    fun fail(): Nothing = SignatureGuard.haltFailed()

    @JvmStatic
    fun validateResourceIntegrity(context: Context) = app.integrity2.AppIntegrityChecker.checkIntegrity(context)
}
