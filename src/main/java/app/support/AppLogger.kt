package app.support

import android.util.Log

/** Writes a line to the system log at a given priority. */
object AppLogger {
    @JvmStatic
    fun log(priority: Int, tag: String, message: String) {
        Log.println(priority, tag, message)
    }
}
