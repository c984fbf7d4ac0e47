package app.activity

import android.app.Activity
import java.util.LinkedList

object ActivityStack {

    val activities = LinkedList<Activity>()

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
