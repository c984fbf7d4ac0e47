/*
 * Decides, for the host activity, whether to show a rewarded or an interstitial ad, and otherwise
 * starts loading one while a timeout and an optional progress dialog run. showAd first tries a
 * ready rewarded ad, then an interstitial. If neither shows, it arms a 40-second timeout and
 * requests a rewarded ad on the first pass, or an interstitial on a retry pass. The two listener
 * objects receive results from RewardAdManager and InterstitialAdManager, cancel the timeout and
 * report to callback. retryCount and loadingRequested are shared by showAd and the listeners, so a
 * failed rewarded load re-enters showAd and falls back to an interstitial.
 */
package app.ads2

import V8.AdAdapter
import T2.AdRequestParams
import ads.request.AdCollection
import ads.video.VideoAdCallbacks
import ads.video.VideoAdLoader
import a9.AdUtils
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.ads.BannerIds
import app.analytics.AnalyticsEvent
import app.callbacks.TaskDispatchRunnable
import app.callbacks.ToolbarTitleAction
import app.crashreport.DateUtils
import app.crashreport.OrderMerger
import app.wrapper.AdUnit
import app.wrapper.FlagHolder
import ads.parser.InterstitialIds
import remote.RemoteFlags
import Aa.CrashReporter
import app.debug.DebugPrefs
import logging.Logger
import prefs.CounterPrefs
import app.session.IapManager
import logging.DebugLogger
import app.ui.AdUiCallback
import com.zcy.pudding.Pudding
import habittracker.todolist.tickit.daily.planner.R

class AdLoader(private val activity: Activity) {

    companion object {
        /**
         * The init block gives this holder the constructor as its factory, so holder.get(activity)
         * creates an AdLoader only on the first call and returns that same loader afterwards.
         */
        internal val holder = AdLoaderHolder()

        init {
            holder.factory = ::AdLoader
        }

        /**
         * removeCallbacksAndMessages(null) drops every pending message and runnable on the
         * loader's handler, including the 1001 timeout and the 200 ms delayed dismiss posted by
         * showAd; the log then reports whether a 1001 message remains.
         */
        private fun removeCallbacks(loader: AdLoader) {
            val handler: Handler = loader.handler
            handler.removeCallbacksAndMessages(null)
            Logger.tag(IapManager.decode("", "")).debug("removeCallbacksAndMessages = ${handler.hasMessages(1001)}")
        }

        // The ad units of a slot: each unit with an id, in the order the slot's setting or the server gives.
        @JvmStatic
        fun loadBanners(context: Context, customOrder: String, event: AnalyticsEvent, vararg units: AdUnit?): ArrayList<AdAdapter> =
            buildUnits(context, customOrder, event, BannerIds.adType, null, units)

        @JvmStatic
        fun loadInterstitials(context: Context, customOrder: String, event: AnalyticsEvent, skipInit: FlagHolder, vararg units: AdUnit?): ArrayList<AdAdapter> =
            buildUnits(context, customOrder, event, InterstitialIds.adType, skipInit, units)

        /**
         * Units that are null or have an empty id are skipped, so (a, null, b with empty id)
         * yields one adapter for a. skipInit is passed only for interstitials and becomes the
         * skip_init extra. The list is then reordered in place by the order merged from
         * customOrder and the server config.
         */
        private fun buildUnits(context: Context, customOrder: String, event: AnalyticsEvent, type: String, skipInit: FlagHolder?, units: Array<out AdUnit?>): ArrayList<AdAdapter> {
            val list = ArrayList<AdAdapter>()
            for (unit in units) {
                if (unit == null || TextUtils.isEmpty(unit.id)) continue
                val params = AdRequestParams(unit.id)
                if (skipInit != null) params.extras.putBoolean("skip_init", skipInit.enabled)
                list.add(AdAdapter(type, event.name, params))
            }
            DateUtils.sortByOrder(OrderMerger.merge(customOrder, AdUtils.getServerConfig(context)), list)
            return list
        }

        // Whether an ad network named in a server order may load for the slot; an empty name names none.
        @JvmStatic
        fun isAvailable(context: Context, slot: String, network: String): Boolean = network.isNotEmpty()

        @JvmStatic
        fun isEnabledFor(context: Context, slot: String, network: String): Boolean = isAvailable(context, slot, network)
    }

    /**
     * Told onReady when an ad is shown, onCompleted when ads are off or a reward or close
     * finishes, and onDismissed on failure, timeout or dismissal.
     */
    var callback: AdUiCallback? = null
    @JvmField
    var loadingDialog: ProgressDialog? = null
    /**
     * Zero on a first pass. A rewarded-load failure raises it, so the re-entered showAd takes the
     * interstitial branch, which sets it back to zero.
     */
    private var retryCount = 0
    // Message 1001: no ad came in time.
    private val handler = Handler(Looper.getMainLooper()) {
        // On timeout the dialog is dismissed and callback hears onDismissed; returning true marks
        // every message as handled.
        if (it.what == 1001) {
            dismissDialog()
            callback?.onDismissed()
        }
        true
    }

    /**
     * Set when showAd is asked for the dialog. The listeners show a freshly loaded ad only while
     * it is set, and cancelling the dialog clears it.
     */
    private var loadingRequested = false
    /**
     * Posts a TaskDispatchRunnable built from this loader and code 7 to the main looper, so it can
     * be called from any thread; a failure to post is printed, not thrown.
     */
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

        // Both remote flags must be on and no purchase may be recorded; otherwise the caller gets
        // onCompleted with no ad.
        if (!(RemoteFlags.isEnabled(IapManager.decode("", "")) &&
                RemoteFlags.isEnabled(IapManager.decode("", "")) && !CounterPrefs.hasPurchased())) {
            callback?.onCompleted()
            return
        }

        // When CrashReporter.isAlive reports false, only a 2-second notice built from
        // ToolbarTitleAction(2) appears, and no callback fires.
        if (!CrashReporter.isAlive(activity)) {
            Pudding.create(activity, ToolbarTitleAction(2))
                    .show(2000L)
            return
        }

        val host = activity
        // hasRewardAd is true only when the platform ad reports ready and showIn also returns
        // true.
        val hasRewardAd = RewardAdManager.rewardedAd?.run {
            val shown = if (platformAd?.isReady() == true) platformAd?.showIn(host) == true else false
            if (shown) {
                DebugLogger.log(IapManager.decode("", ""))
            }
            shown
        } ?: false

        var adShown = hasRewardAd

        if (!adShown) {
            // Availability (ready and no older than the splash interval) is taken as shown. The
            // 200 ms delayed dismiss is lost if removeCallbacks runs first.
            InterstitialAdManager.showAd(host, null)
            adShown = InterstitialAdManager.isAdAvailable(host)
            if (adShown) {
                handler.postDelayed({ dismissDialog() }, 200L)
            }
        }

        if (adShown) {
            callback?.onReady()
            dismissDialog()
            return
        }

        // No ad loaded, start retry logic
        handler.sendEmptyMessageDelayed(1001, 40000L)

        Logger.tag(IapManager.decode("", "")).debug("sendEmptyMessageDelayed = ${handler.hasMessages(1001)}")
        Logger.tag(IapManager.decodeString("", "")).debug("retryCount = $retryCount")

        // The first pass requests a rewarded ad; a retry pass, with retryCount above zero,
        // requests an interstitial.
        if (retryCount == 0) {
            IapManager.logItemSelection(activity, IapManager.decode("", ""), IapManager.decode("", ""))

            // Start loading reward ad
            if (!RewardAdManager.loading) {
                val loadActivity = activity
                val listener = rewardListener
                // The lock on RewardAdManager keeps the freshness check and a new request from
                // interleaving. A ready ad counts only while it is younger than the splash
                // interval: with 30000 ms, an ad loaded 31000 ms ago is released and a new request
                // is made.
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
                        // A request older than the full-ad interval has its loader released before
                        // the replacement starts.
                        if (RewardAdManager.requestedAt != 0L) {
                            val elapsed2 = System.currentTimeMillis() - RewardAdManager.requestedAt
                            if (elapsed2 > AdHelper.getFullAdInterval(loadActivity)) {
                                RewardAdManager.clearRewardedAd(loadActivity)
                            }
                        }
                        // loading is set before the request, so a second showAd skips this block
                        // until RewardAdListener clears it.
                        val requests = AdCollection(RewardAdListener(listener, loadActivity))
                        RewardAdManager.loading = true
                        val loader = VideoAdLoader()
                        loader.adCallbacks = VideoAdCallbacks(loader)
                        RewardAdManager.rewardedAd = loader
                        AdHelper.addVideoAds(loadActivity, requests)
                        loader.loadAds(loadActivity, requests, AdHelper.adsLoading)
                        RewardAdManager.requestedAt = System.currentTimeMillis()
                    }
                }
            }

            // Debug mode force reward
            if (DebugPrefs.isForceRewardAd) {
                // retryIfNeeded re-enters showAd with retryCount at 1, so the nested pass loads an
                // interstitial; retryCount is then reset for the next call.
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
                // An existing dialog is dismissed if it is showing, then shown again unless the
                // activity is finishing; otherwise a cancellable dialog is created once and kept.
                loadingDialog?.let {
                    if (it.isShowing) dismissDialog()
                    if (!dialogHost.isFinishing) loadingDialog?.show()
                } ?: run {
                    loadingDialog = ProgressDialog.show(dialogHost, null, dialogHost.getString(R.string.ads_loading)).apply {
                        setCancelable(true)
                        // Cancelling drops the timeout and clears loadingRequested, so an ad that
                        // loads later is not shown.
                        setOnCancelListener {
                            removeCallbacks(this@AdLoader)
                            loadingRequested = false
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private val interstitialListener = object : InterstitialAdManager.InterstitialListener {
        // A failed load cancels the timeout, reports onDismissed and releases the interstitial, so
        // the next loadAd starts fresh.
        override fun onAdFailed() {
            Logger.tag(IapManager.decode("", "")).error(IapManager.decode("", ""))
            removeCallbacks(this@AdLoader)
            dismissDialog()
            callback?.onDismissed()
            InterstitialAdManager.interstitialAd?.destroy(activity)
            InterstitialAdManager.interstitialAd = null
        }

        override fun onAdClosed() {
            Logger.tag(IapManager.decode("", "")).debug(IapManager.decode("", ""))
            removeCallbacks(this@AdLoader)
            callback?.onCompleted()
            InterstitialAdManager.interstitialAd?.destroy(activity)
            InterstitialAdManager.interstitialAd = null
        }

        // Runs when an interstitial has loaded or was already available. The ad is shown only if
        // the dialog was requested, and onReady fires only when the show listener reports it
        // shown.
        override fun onAdRewarded() {
            Logger.tag(IapManager.decodeString("", "")).debug(IapManager.decodeString("", ""))
            removeCallbacks(this@AdLoader)
            dismissDialog()
            if (loadingRequested) {
                InterstitialAdManager.showAd(activity) { shown -> if (shown) callback?.onReady() }
            }
        }

    }

    private val rewardListener = object : RewardAdManager.RewardListener {
        // Raises retryCount and re-enters showAd without a dialog, which requests an interstitial
        // and arms another timeout.
        override fun onAdFailed() {
            Logger.tag(IapManager.decodeString("", "")).error(IapManager.decodeString("", ""))
            retryCount++
            RewardAdManager.clearRewardedAd(activity)
            retryIfNeeded()
        }

        // A close without a reward is reported as onDismissed, and the ad is released.
        override fun onAdDismissed() {
            Logger.tag(IapManager.decodeString("", "")).debug(IapManager.decodeString("", ""))
            removeCallbacks(this@AdLoader)
            dismissDialog()
            callback?.onDismissed()
            RewardAdManager.clearRewardedAd(activity)
        }

        override fun onAdRewarded() {
            Logger.tag(IapManager.decodeString("", "")).debug(IapManager.decodeString("", ""))
            removeCallbacks(this@AdLoader)
            dismissDialog()
            callback?.onCompleted()
        }

        // Cancels the timeout. If the dialog was requested, a ready ad is shown and onReady is
        // then sent.
        override fun onAdLoaded() {
            Logger.tag(IapManager.decodeString("", "")).debug(IapManager.decodeString("", ""))
            removeCallbacks(this@AdLoader)
            dismissDialog()
            if (loadingRequested) {
                val host = activity
                val shown = RewardAdManager.rewardedAd?.run {
                    val isReady = platformAd?.isReady() == true
                    if (isReady && platformAd?.showIn(host) == true) {
                        DebugLogger.log(IapManager.decode("", ""))
                    }
                    isReady
                } ?: false
                callback?.onReady()
            }
        }
    }

    /**
     * Re-entry point after a rewarded failure; it does nothing while retryCount is zero.
     */
    private fun retryIfNeeded() {
        if (retryCount > 0) {
            showAd(false)
        }
    }

    class AdLoaderHolder : SingletonHolder<AdLoader, Activity>()
}
