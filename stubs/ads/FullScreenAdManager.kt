// Stand-in for the ad mediation SDK, not served by any registry: the full-screen promotion ad. No ad network is reachable, so none is ever ready.
package ads

import android.app.Activity

class FullScreenAdManager private constructor() {
    fun canShow(activity: Activity): Boolean = false

    fun show(activity: Activity, callback: Any?) {}

    companion object {
        private val INSTANCE = FullScreenAdManager()

        @JvmStatic
        fun getInstance(): FullScreenAdManager = INSTANCE
    }
}
