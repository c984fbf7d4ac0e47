// Stand-in for the ad mediation SDK, not served by any registry: reports earned rewards to the ad network's server, which is not reachable here.
package app.reward

import android.content.Context

class RewardTracker private constructor() {
    // -1 until loaded, then 0: reporting is off without a server.
    @JvmField var enabledState = -1

    fun loadEnabledState() {
        enabledState = 0
    }

    fun report(context: Context, placement: String, event: String) {}

    companion object {
        private val INSTANCE = RewardTracker()

        @JvmStatic
        fun getInstance(): RewardTracker = INSTANCE
    }
}
