package installsource

import android.content.Context
import app.integrity.SignatureGuard

/** The app signature check under the name its callers use; works through [SignatureGuard]. */
object InstallSourceChecker {
    @JvmField
    val random = SignatureGuard.random

    @JvmStatic
    fun readValue(context: Context): String = SignatureGuard.getInstallerSignature(context)

    @JvmStatic
    fun onCheckFailed(): Nothing = SignatureGuard.haltFailed()
}
