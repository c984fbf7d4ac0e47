package timerkit

import app.ads2.AdHelper
import app.crashreport.DateUtils
import app.session.IapManager
import habittracker.todolist.tickit.daily.planner.feature.timer.TimerActivity
import logging.DebugLogger
import logging.Logger
import settings.LaunchTimer

/** Runs when the full-screen ad shown over a screen is closed; [kind] 0 is the timer screen. */
class SplashCallback(private val target: Any, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        if (kind == 0) {
            // Logs the ad region and the seconds since the app started, as the other screens do
            val activity = target as TimerActivity
            val event = IapManager.decodeString("", "")
            val value = AdHelper.getAdRegion(activity) + "&back&" + DateUtils.format((System.currentTimeMillis() - LaunchTimer.startTime) / 1000.0)
            Logger.log(DebugLogger.join("event = ", event, " - ", value))
            IapManager.logItemSelection(activity, event, value)
        }
    }
}
