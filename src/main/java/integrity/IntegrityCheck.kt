package integrity

import android.content.Context
import app.integrity.SignatureGuard

/** The app signature check under the name its callers use; works through [SignatureGuard]. */
object IntegrityCheck {
    @JvmField
    val random = SignatureGuard.random

    @JvmStatic
    fun getSignature(context: Context): String = SignatureGuard.getInstallerSignature(context)

    @JvmStatic
    fun loadPayload(context: Context): String = SignatureGuard.getInstallerSignature(context)

    @JvmStatic
    fun pickIndex(from: Int, until: Int): Int = random.nextInt(from, until)

    @JvmStatic
    fun fail(): Nothing = SignatureGuard.haltFailed()
}
