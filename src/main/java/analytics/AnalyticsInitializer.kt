package analytics

import android.content.Context
import app.integrity2.AppIntegrityChecker

/** The app integrity check under the name its callers use; works through [AppIntegrityChecker]. */
object AnalyticsInitializer {
    @JvmStatic
    fun initialize(context: Context) = AppIntegrityChecker.checkIntegrity(context)

    @JvmStatic
    fun init(context: Context) = AppIntegrityChecker.checkIntegrity(context)
}
