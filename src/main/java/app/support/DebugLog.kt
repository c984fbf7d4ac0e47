package app.support

import android.util.Log

/** Debug lines of the guide screens: kept in memory and written to logcat by [flush]. */
object DebugLog {

    private const val TAG = "HabitTrackerGuide"

    private val lines = ArrayList<String>()

    @JvmStatic
    fun log(msg: String?) {
        synchronized(lines) { lines.add(msg.toString()) }
    }

    @JvmStatic
    fun flush() {
        val pending = synchronized(lines) { ArrayList(lines).also { lines.clear() } }
        pending.forEach { Log.d(TAG, it) }
    }
}
