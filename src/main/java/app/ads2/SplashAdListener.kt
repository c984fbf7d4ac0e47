package app.ads2

import android.content.Context
import android.os.Handler
import android.os.Looper
import ads.listener.AdCallback
import ads.model.AdError
import ads.model.AdInfo
import app.callbacks.TaskDispatchRunnable
import app.debug.DebugPrefs
import app.logging.Logger
import app.session.IapManager
import app.settings.AppSettings
import app.tracking.DebugLogger
import app.util.AppUtils
import habittracker.todolist.tickit.daily.planner.feature.guide.NewUserGuideActivity
import habittracker.todolist.tickit.daily.planner.feature.main.MainActivity
import habittracker.todolist.tickit.daily.planner.feature.main.SplashActivity

internal class SplashAdListener(
    private val callback: SplashActivity.Callback,
    private val state: SplashAdManager,
    private val activity: SplashActivity,
) : AdCallback {

    override fun onAdLoaded(info: AdInfo?) {
        IapManager.decodeString("", "")
        Logger.debug(IapManager.decodeString("", ""))
        state.shownTimeMs = System.currentTimeMillis()
        callback.onSplashReady()
    }

    override fun onAdShown(context: Context?, info: AdInfo?) {
        IapManager.decodeString("", "")
    }

    override fun onAdFailed(error: AdError?) {
        Logger.error("onAdLoadFailed: $error")
        callback.host.apply {
            eventReady = true
            resumeReady = false
        }
        state.clearAd(activity)
    }

    override fun onAdClosed() {
        DebugLogger.log(IapManager.decodeString("", ""))
        state.callback?.host?.let { host ->
            host.eventReady = false
            if (!host.navigated) {
                host.navigated = true
                if (!AppSettings.isOnboarded() || DebugPrefs.isDebugGuideEnabled()) {
                    AppUtils.startActivityWithExtras(
                        host,
                        NewUserGuideActivity::class.java,
                    )
                } else {
                    AppUtils.startActivityWithExtras(
                        host,
                        MainActivity::class.java,
                    )
                }
                Handler(Looper.getMainLooper()).postDelayed(TaskDispatchRunnable(host, 1), 50)
            }
        }
        state.clearAd(activity)
    }
}
