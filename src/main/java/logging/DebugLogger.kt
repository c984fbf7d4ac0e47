package logging

import android.util.Log

/** Diagnostic lines of the background and ad code, to logcat. */
open class DebugLogger {

    companion object {

        private const val DEFAULT_TAG = "HabitTrackerDebug"

        @JvmStatic
        fun log(msg: String?) = log(null, msg)

        @JvmStatic
        fun log(tag: String?, msg: String?) {
            Log.d(tag ?: DEFAULT_TAG, msg.toString())
        }

        @JvmStatic
        fun logError(tag: String?, msg: String?) {
            Log.e(tag ?: DEFAULT_TAG, msg.toString())
        }

        /** Joins the parts into one line. */
        @JvmStatic
        fun join(vararg parts: Any?): String = parts.joinToString("")
    }
}
