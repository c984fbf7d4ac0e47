/*
 * Process-wide singleton that reports the system's low-memory flag from ActivityManager's memory
 * info.
 */
package app.memory

import android.app.ActivityManager
import android.content.Context

/** Tells whether the system reports low free memory. */
class MemoryMonitor private constructor() {

    fun isLowMemory(context: Context): Boolean {
        // A missing or non-ActivityManager service gives false instead of throwing.
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        return info.lowMemory
    }

    companion object {
        private val INSTANCE = MemoryMonitor()

        @JvmStatic
        fun getInstance(): MemoryMonitor = INSTANCE
    }
}
