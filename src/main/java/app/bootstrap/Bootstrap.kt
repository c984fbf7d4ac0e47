package app.bootstrap

import android.content.Context
import app.usage.UsageStats

/** First start of the app: notes the install time and the first launch. */
object Bootstrap {

    @JvmStatic
    fun start(context: Context) {
        val stats = UsageStats.current()
        if (stats.installTime == -1L) stats.installTime = System.currentTimeMillis()
        stats.launchCount = stats.launchCount + 1
    }

    /** Runs the app integrity check. */
    @JvmStatic
    fun init(context: Context) = app.integrity2.AppIntegrityChecker.checkIntegrity(context)
}
