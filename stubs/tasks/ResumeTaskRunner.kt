// Stand-in for the app-open ad shown on resume behind a "welcome back" screen (an ad service, not rebuilt): shows no ad.
package tasks

import android.app.Activity
import callbacks.CallbackGroup

object ResumeTaskRunner {
    /** Would show the app-open ad over [activity] with [message]; without an ad service nothing is shown. */
    @JvmStatic
    fun run(activity: Activity, message: String, callbacks: CallbackGroup, force: Boolean, extras: Any?) {
    }
}
