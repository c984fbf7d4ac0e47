package app.callbacks

import android.content.Context
import app.integrity2.AppIntegrityChecker

/** The app integrity check under the name its callers use; works through [AppIntegrityChecker]. */
object ProtectionGuard {
    @JvmStatic
    fun check(context: Context) = AppIntegrityChecker.checkIntegrity(context)
}
