/*
 * Logs messages and non-fatal exceptions to logcat through one lazily made instance, which keeps
 * the last 64 messages so that each exception is logged with the messages before it. The static
 * logging entry points forward to that instance; the other companion functions are stand-alone
 * checks and helpers.
 */
package Aa

import android.app.Activity
import android.content.Context
import android.content.res.AssetManager
import android.net.ConnectivityManager
import android.util.Log
import java.io.Closeable
import java.io.IOException

/**
 * Crash and diagnostics log: recorded exceptions and breadcrumbs go to logcat, the last
 * breadcrumbs are kept for the next report. Also the small checks the crash-prone paths share.
 */
class CrashReporter private constructor() {

    /**
     * Oldest message first; both writers and the joiner are synchronized on the instance, so they
     * never see it half-changed.
     */
    private val breadcrumbs = ArrayDeque<String>()

    @Synchronized
    fun logInfo(msg: String?) {
        // Drops the oldest entry before adding, so the deque never exceeds 64: the 65th message
        // evicts the first.
        if (breadcrumbs.size >= MAX_BREADCRUMBS) breadcrumbs.removeFirst()
        // A null message is stored as the text "null".
        breadcrumbs.addLast(msg.toString())
        Log.i(TAG, msg.toString())
    }

    /**
     * Throwables go to the exception log with the history; any other value, null included, is
     * stored as its string.
     */
    fun logError(error: Any?) {
        if (error is Throwable) recordException(error) else logInfo(error.toString())
    }

    @Synchronized
    fun recordException(t: Throwable) {
        Log.e(TAG, "non-fatal, after: " + breadcrumbs.joinToString(" | "), t)
    }

    companion object {
        private const val TAG = "CrashReporter"
        private const val MAX_BREADCRUMBS = 64
        private val INSTANCE by lazy { CrashReporter() }

        @JvmStatic
        fun getInstance(): CrashReporter = INSTANCE

        @JvmStatic
        fun log(msg: String?) = INSTANCE.logInfo(msg)

        @JvmStatic
        fun log(t: Throwable) = INSTANCE.recordException(t)

        /** Notes the screen that is shown, so that a report tells where it happened. */
        @JvmStatic
        fun register(activity: Activity) = INSTANCE.logInfo("screen " + activity.javaClass.simpleName)

        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) throw IllegalArgumentException()
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?, message: String?) {
            try {
                closeable?.close()
            } catch (e: IOException) {
                Log.e(TAG, message, e)
            }
        }

        /** The last element of the progression from [start] to [end] by [step]. */
        @JvmStatic
        fun lastElement(start: Int, end: Int, step: Int): Int = when {
            // floorMod keeps remainders non-negative for negative bounds. Example: start 0, end
            // 10, step 3 gives 10 - floorMod(1 - 0, 3) = 9, the last of 0, 3, 6, 9; an empty
            // progression (start past end) returns end.
            step > 0 -> if (start >= end) end else end - Math.floorMod(Math.floorMod(end, step) - Math.floorMod(start, step), step)
            step < 0 -> if (start <= end) end else end + Math.floorMod(Math.floorMod(start, -step) - Math.floorMod(end, -step), -step)
            else -> throw IllegalArgumentException("Step is zero.")
        }

        @JvmStatic
        fun isAvailable(context: Context?): Boolean = isNetworkAvailable(context)

        @JvmStatic
        fun report(t: Throwable) = log(t)

        @JvmStatic
        fun isNetworkAvailable(context: Context?): Boolean {
            // No context, or a service that is not a ConnectivityManager, counts as offline.
            val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
            return try {
                manager.activeNetworkInfo?.isConnected == true
            } catch (e: SecurityException) {
                false
            }
        }

        /** True while [activity] can still show something. */
        @JvmStatic
        fun isAlive(activity: Activity?): Boolean =
            activity != null && !activity.isFinishing && !activity.isDestroyed

        @JvmStatic
        fun isValid(activity: Activity?): Boolean = isAlive(activity)

        @JvmStatic
        fun readAssetText(assets: AssetManager, fileName: String): String =
            assets.open(fileName).bufferedReader().use { it.readText() }
    }
}
