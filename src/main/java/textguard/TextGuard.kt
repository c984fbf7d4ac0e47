package textguard

import android.content.Context
import app.integrity.SignatureGuard

/** The app signature check under the name its callers use; works through [SignatureGuard]. */
object TextGuard {
    @JvmField
    val random = SignatureGuard.random

    @JvmStatic
    fun readText(context: Context): String = SignatureGuard.getInstallerSignature(context)

    @JvmStatic
    fun fail(): Nothing = SignatureGuard.haltFailed()
}
