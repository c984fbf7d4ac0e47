/*
 * Passes each resumed activity to CrashReporter.register and ignores every other lifecycle event.
 * The companion keeps one monitor and one earlier uncaught-exception handler in static fields.
 * Both are null until their setters run, and the getters return whatever was set last.
 */
package app.support

import Aa.CrashReporter
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/** Debug monitor: notes each screen that is shown, for the crash report. */
class SupportMonitor(val context: Context) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    /**
     * Only the resume event reaches the crash reporter, so a screen is registered again each time
     * it returns to the front, not only when it is created.
     */
    override fun onActivityResumed(activity: Activity) = CrashReporter.register(activity)
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        /**
         * Replaced by each setInstance call; nothing here creates a monitor.
         */
        private var instance: SupportMonitor? = null
        private var defaultHandler: Thread.UncaughtExceptionHandler? = null

        @JvmStatic
        fun getInstance(): SupportMonitor? = instance

        @JvmStatic
        fun setInstance(monitor: SupportMonitor) {
            instance = monitor
        }

        /** The handler that was in place before the monitor started. */
        @JvmStatic
        fun getDefaultHandler(): Thread.UncaughtExceptionHandler? = defaultHandler

        @JvmStatic
        fun setDefaultHandler(handler: Thread.UncaughtExceptionHandler?) {
            defaultHandler = handler
        }
    }
}
