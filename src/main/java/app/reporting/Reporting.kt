/*
 * One shared Config holds the crash-reporting switch, which stays false until
 * setCrashReportingEnabled turns it on.
 */
package app.reporting

/** Settings of the crash reports. */
object Reporting {

    class Config {
        var crashReportingEnabled = false
            private set

        fun setCrashReportingEnabled(enabled: Boolean) {
            crashReportingEnabled = enabled
        }
    }

    private val config = Config()

    @JvmStatic
    fun config(): Config = config
}
