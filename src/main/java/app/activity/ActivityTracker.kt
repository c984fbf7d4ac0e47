/*
 * Keeps ActivityStack.activities in step with the app's open activities through lifecycle
 * callbacks: each created activity is appended once and each destroyed one is removed, while the
 * other callbacks do nothing. track registers one tracker per process, under the same
 * ActivityStack lock that the list changes use, and adds the given activity itself so that it is
 * listed too.
 */
package app.activity

import android.annotation.TargetApi
import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
class ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        synchronized(ActivityStack) {
            val activities = ActivityStack.activities
            // The contains check keeps an activity from being listed twice, for example when track
            // has added it and the callback then reports it as well.
            if (!activities.contains(activity)) {
                activities.add(activity)
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        synchronized(ActivityStack) {
            val activities = ActivityStack.activities
            if (activities.isNotEmpty() && activities.contains(activity)) {
                activities.remove(activity)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    companion object {
        private var registered = false

        /** Starts keeping the stack of open screens, with [activity] as the first one. */
        @JvmStatic
        fun track(activity: Activity) {
            synchronized(ActivityStack) {
                if (!registered) {
                    registered = true
                    val tracker = ActivityTracker()
                    activity.application.registerActivityLifecycleCallbacks(tracker)
                    tracker.onActivityCreated(activity, null)
                }
            }
        }
    }
}
