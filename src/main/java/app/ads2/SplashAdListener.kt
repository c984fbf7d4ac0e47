/*
 * Relays a splash ad's events to SplashActivity and to the SplashAdManager state that holds the
 * ad.
 */
package app.ads2

import android.content.Context
import ads.listener.AdCallback
import ads.model.AdError
import ads.model.AdInfo
import logging.Logger
import app.session.IapManager
import logging.DebugLogger
import habittracker.todolist.tickit.daily.planner.feature.main.SplashActivity

internal class SplashAdListener(
    private val callback: () -> Unit,
    private val state: SplashAdManager,
    private val activity: SplashActivity,
) : AdCallback {

    override fun onAdLoaded(info: AdInfo?) {
        IapManager.decode("", "")
        Logger.debug(IapManager.decode("", ""))
        // The load time is recorded in shownTimeMs before callback runs.
        state.shownTimeMs = System.currentTimeMillis()
        callback()
    }

    override fun onAdShown(context: Context?, info: AdInfo?) {
        IapManager.decodeString("", "")
    }

    /**
     * On failure, the activity's eventReady is set and resumeReady is cleared, then the ad is
     * cleared.
     */
    override fun onAdFailed(error: AdError?) {
        Logger.error("onAdLoadFailed: $error")
        activity.apply {
            eventReady = true
            resumeReady = false
        }
        state.clearAd(activity)
    }

    override fun onAdClosed() {
        DebugLogger.log(IapManager.decode("", ""))
        // The activity moves on only while the state still has a listener; the ad is cleared
        // either way.
        if (state.listener != null) {
            activity.eventReady = false
            activity.navigateNext()
        }
        state.clearAd(activity)
    }
}
