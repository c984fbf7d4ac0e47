package app.ads2

import ads.request.AdCollection
import ads.video.VideoAdLoader
import android.app.Activity
import android.app.ProgressDialog
import android.os.Handler
import android.os.Looper
import app.callbacks.MultiTypeHandler2
import app.callbacks.TaskDispatchRunnable
import app.callbacks.ToolbarTitleAction
import app.config.RemoteFlags
import app.crash.CrashReporter
import app.debug.DebugPrefs
import app.handler.CallbackHandler
import app.logging.Logger
import app.prefs.CounterPrefs
import app.session.IapManager
import app.tasks.PostedTask
import app.tracking.DebugLogger
import app.ui.AdUiCallback
import com.zcy.pudding.Pudding
import habittracker.todolist.tickit.daily.planner.R

class AdLoader(private val activity: Activity) {

    companion object {
        internal val holder = AdLoaderHolder()

        init {
            holder.factory = ::AdLoader
        }

        private fun removeCallbacks(loader: AdLoader) {
            val handler: Handler = loader.handler
            handler.removeCallbacksAndMessages(null)
            Logger.tag(IapManager.decodeString("", "")).debug("removeCallbacksAndMessages = ${handler.hasMessages(1001)}")
        }
    }

    var callback: AdUiCallback? = null
    private var loadingDialog: ProgressDialog? = null
    private var retryCount = 0
    private val handler = Handler(Day(this))

    private var loadingRequested = false
    private fun dismissDialog() {
        try {
            Handler(Looper.getMainLooper()).post(TaskDispatchRunnable(this, 7))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showAd(showLoading: Boolean) {
        if (DebugPrefs.isAdsDisabled) {
            callback?.onCompleted()
            return
        }

        if (!(RemoteFlags.isEnabled(IapManager.decodeString("", "")) &&
                RemoteFlags.isEnabled(IapManager.decodeString("", "")) && !CounterPrefs.hasPurchased())) {
            callback?.onCompleted()
            return
        }

        if (!CrashReporter.isAlive(activity)) {
            Pudding.a(activity, ToolbarTitleAction(2))
                    .f(2000L)
            return
        }

        val host = activity
        val hasRewardAd = RewardAdManager.rewardedAd?.run {
            val shown = if (platformAd?.isReady() == true) platformAd?.showIn(host) == true else false
            if (shown) {
                DebugLogger.log(IapManager.decodeString("", ""))
            }
            shown
        } ?: false

        var adShown = hasRewardAd

        if (!adShown) {
            InterstitialAdManager.showAd(host, null)
            adShown = InterstitialAdManager.isAdAvailable(host)
            if (adShown) {
                handler.postDelayed(PostedTask(this, 8), 200L)
            }
        }

        if (adShown) {
            callback?.onReady()
            dismissDialog()
            return
        }

        // No ad loaded, start retry logic
        handler.sendEmptyMessageDelayed(1001, 40000L)

        Logger.tag(IapManager.decodeString("", "")).debug("sendEmptyMessageDelayed = ${handler.hasMessages(1001)}")
        Logger.tag(IapManager.decodeString("", "")).debug(MultiTypeHandler2.appendInt(retryCount, "retryCount = "))

        if (retryCount == 0) {
            IapManager.logItemSelection(activity, IapManager.decodeString("", ""), IapManager.decodeString("", ""))

            // Start loading reward ad
            if (!RewardAdManager.loading) {
                val loadActivity = activity
                val listener = rewardListener
                synchronized(RewardAdManager) {
                    val ready = RewardAdManager.rewardedAd?.run {
                        if (platformAd?.isReady() == true) {
                            val elapsed = System.currentTimeMillis() - RewardAdManager.rewardedAt
                            if (elapsed <= AdHelper.getSplashInterval(loadActivity)) {
                                true
                            } else {
                                RewardAdManager.clearRewardedAd(loadActivity)
                                false
                            }
                        } else false
                    } ?: false
                    if (ready) {
                        listener.onAdLoaded()
                    } else {
                        if (RewardAdManager.requestedAt != 0L) {
                            val elapsed2 = System.currentTimeMillis() - RewardAdManager.requestedAt
                            if (elapsed2 > AdHelper.getFullAdInterval(loadActivity)) {
                                RewardAdManager.clearRewardedAd(loadActivity)
                            }
                        }
                        val requests = AdCollection(RewardAdListener(listener, loadActivity))
                        RewardAdManager.loading = true
                        val loader = VideoAdLoader()
                        loader.adCallbacks = VideoAdLoader.VideoAdCallbacks(loader)
                        RewardAdManager.rewardedAd = loader
                        AdHelper.addVideoAds(loadActivity, requests)
                        loader.loadAds(loadActivity, requests, AdHelper.adsLoading)
                        RewardAdManager.requestedAt = System.currentTimeMillis()
                    }
                }
            }

            // Debug mode force reward
            if (DebugPrefs.isForceRewardAd) {
                RewardAdManager.clearRewardedAd(activity)
                retryCount++
                retryIfNeeded()
                retryCount = 0
            }
        } else {
            // Load interstitial ad if reward not available
            InterstitialAdManager.loadAd(activity, interstitialListener)
            retryCount = 0
        }

        // Show loading dialog
        if (showLoading) {
            loadingRequested = true
            val dialogHost = activity
            try {
                loadingDialog?.let {
                    if (it.isShowing) dismissDialog()
                    if (!dialogHost.isFinishing) loadingDialog?.show()
                } ?: run {
                    loadingDialog = ProgressDialog.show(dialogHost, null, dialogHost.getString(R.string.ads_loading)).apply {
                        setCancelable(true)
                        setOnCancelListener(WhereCondition(this@AdLoader))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private val interstitialListener = object : InterstitialAdManager.InterstitialListener {
        override fun onAdFailed() {
            Logger.tag(IapManager.decodeString("", "")).error(IapManager.decodeString("", ""))
            removeCallbacks(this@AdLoader)
            dismissDialog()
            callback?.onDismissed()
            InterstitialAdManager.interstitialAd?.release(activity)
            InterstitialAdManager.interstitialAd = null
        }

        override fun onAdClosed() {
            Logger.tag(IapManager.decodeString("", "")).debug(IapManager.decodeString("", ""))
            removeCallbacks(this@AdLoader)
            callback?.onCompleted()
            InterstitialAdManager.interstitialAd?.release(activity)
            InterstitialAdManager.interstitialAd = null
        }

        override fun onAdRewarded() {
            Logger.tag(IapManager.decodeString("", "")).debug(IapManager.decodeString("", ""))
            removeCallbacks(this@AdLoader)
            dismissDialog()
            if (loadingRequested) {
                InterstitialAdManager.showAd(activity, CallbackHandler(this@AdLoader, 12))
            }
        }

    }

    private val rewardListener = object : RewardAdManager.RewardListener {
        override fun onAdFailed() {
            Logger.tag(IapManager.decodeString("", "")).error(IapManager.decodeString("", ""))
            retryCount++
            RewardAdManager.clearRewardedAd(activity)
            retryIfNeeded()
        }

        override fun onAdDismissed() {
            Logger.tag(IapManager.decodeString("", "")).debug(IapManager.decodeString("", ""))
            removeCallbacks(this@AdLoader)
            dismissDialog()
            RewardAdManager.clearRewardedAd(activity)
        }

        override fun onAdRewarded() {
            Logger.tag(IapManager.decodeString("", "")).debug(IapManager.decodeString("", ""))
            removeCallbacks(this@AdLoader)
            dismissDialog()
            callback?.onCompleted()
        }

        override fun onAdLoaded() {
            Logger.tag(IapManager.decodeString("", "")).debug(IapManager.decodeString("", ""))
            removeCallbacks(this@AdLoader)
            dismissDialog()
            if (loadingRequested) {
                val host = activity
                val shown = RewardAdManager.rewardedAd?.run {
                    val isReady = platformAd?.isReady() == true
                    if (isReady && platformAd?.showIn(host) == true) {
                        DebugLogger.log(IapManager.decodeString("", ""))
                    }
                    isReady
                } ?: false
                callback?.onReady()
            }
        }
    }

    private fun retryIfNeeded() {
        if (retryCount > 0) {
            showAd(false)
        }
    }

    class AdLoaderHolder : SingletonHolder<AdLoader, Activity>()
}
