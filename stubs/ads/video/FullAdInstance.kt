// Stand-in for the ad mediation SDK, not served by any registry: a loaded full-screen ad; none is ever ready here.
package ads.video

import android.app.Activity

class FullAdInstance {
    @JvmField var paused = false
    @JvmField var delayMs = 0

    fun isReady(): Boolean = false

    fun show(activity: Activity, listener: ShowListener?) {
        listener?.onResult(false)
    }

    fun interface ShowListener {
        fun onResult(shown: Boolean)
    }
}
