package app.reporting

import Aa.CrashReporter

/** Starts the crash reports of this run when they are enabled. */
object ReportingInitializer {

    @JvmStatic
    fun init() {
        if (Reporting.config().crashReportingEnabled) CrashReporter.log("app started")
    }
}
