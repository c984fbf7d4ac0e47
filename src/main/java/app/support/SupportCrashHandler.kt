package app.support

import Aa.CrashReporter

/** Records an uncaught exception in the crash report, then hands it to [next]. */
class SupportCrashHandler(private val next: Thread.UncaughtExceptionHandler) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            CrashReporter.getInstance().recordException(throwable)
        } finally {
            next.uncaughtException(thread, throwable)
        }
    }
}
