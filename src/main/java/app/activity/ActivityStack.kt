/*
 * Holds the shared list of open activities and finishes every one not already finishing, iterating
 * over a copy so the list may change meanwhile.
 */
package app.activity

import android.app.Activity
import java.util.LinkedList

object ActivityStack {

    @JvmField
    val activities = LinkedList<Activity>()

    @JvmStatic
    @Synchronized
    fun finishAll() {
        val copyList = LinkedList(activities)
        if (copyList.isNotEmpty()) {
            for (activity in copyList) {
                if (!activity.isFinishing) {
                    activity.finish()
                }
            }
        }
    }

}
