package app.init

import android.content.Context
import app.integrity.SignatureGuard

/** The app signature check under the name its callers use; works through [SignatureGuard]. */
object AppInitializer {
    @JvmStatic
    fun init(context: Context) = SignatureGuard.verifySignature(context)
}
