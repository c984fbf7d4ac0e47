package app.config

import android.content.Context
import app.integrity2.AppIntegrityChecker

/** The app integrity check under the name its callers use; works through [AppIntegrityChecker]. */
object ConfigLoader {
    @JvmStatic
    fun load(context: Context) = AppIntegrityChecker.checkIntegrity(context)
}
