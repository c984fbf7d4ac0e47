package guard

import android.content.Context
import app.integrity.SignatureGuard

/** The app signature check under the name its callers use; works through [SignatureGuard]. */
object SignatureCheck {
    @JvmField
    val random = SignatureGuard.random

    @JvmStatic
    fun getSignature(context: Context): String = SignatureGuard.getInstallerSignature(context)

    @JvmStatic
    fun fail(): Nothing = SignatureGuard.haltFailed()
}
