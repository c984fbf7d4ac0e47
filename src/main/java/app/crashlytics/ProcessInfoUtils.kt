/*
 * Builds process-detail records through the T_2.a_2() builder, either from values the caller
 * passes or from the running processes that ActivityManager reports under the app's own uid. Both
 * paths fill the four builder fields in the same order and finish with builder.a(). The
 * single-record path always sets the fourth field to false, while the uid scan sets it from a
 * process-name comparison.
 */
package app.crashlytics

import C6.T_2
import android.app.ActivityManager
import android.content.Context

/**
 * Utils for process information.
 */
internal object ProcessInfoUtils {

    /**
     * importance defaults to 0 when the caller has no value for it.
     */
    fun buildProcessDetails(
        processName: String,
        pid: Int,
        importance: Int = 0,
    ): T_2 {
        val builder = T_2.a_2()
        builder.a = processName
        builder.b = pid
        builder.c = importance
        builder.d = false
        return builder.a()
    }

    fun getSameUidProcesses(context: Context) : ArrayList<T_2> {
        val uid = context.applicationInfo.uid
        val appProcessName = context.applicationInfo.processName
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager or a null process list gives an empty result, and null entries
        // are dropped before filtering.
        val allProcess = (am?.runningAppProcesses ?: emptyList<ActivityManager.RunningAppProcessInfo>()).filterNotNull()
        val sameUidProcesses = allProcess
            .filter { process -> process.uid == uid }
            .map { process ->
                val builder = T_2.a_2()
                // One process with a null name throws here and aborts the whole scan, so no
                // partial list is returned.
                builder.a = process.processName ?: throw NullPointerException("Null processName")
                builder.b = process.pid
                builder.c = process.importance
                // This is true only for the process whose name equals the application's main
                // process name.
                builder.d = process.processName == appProcessName
                builder.a()
            }

        return ArrayList(sameUidProcesses)
    }
}
