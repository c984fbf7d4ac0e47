package app.ads2

import ads.request.AdCollection
import ads.video.InterstitialAd
import android.app.Activity
import app.handler.CallbackHandler
import app.session.IapManager
import app.tracking.DebugLogger

internal object InterstitialAdManager {

    var pendingShow: Boolean = false
    var loadedAt: Long = 0L
    var shownAt: Long = 0L
    var interstitialAd: InterstitialAd? = null

    fun isAdAvailable(activity: Activity): Boolean {
        val hasAd = interstitialAd?.run {
            val isReady = adapter?.isLoaded() == true
            if (isReady) {
                val elapsed = System.currentTimeMillis() - shownAt
                if (elapsed > AdHelper.getSplashInterval(activity)) {
                    release(activity)
                    interstitialAd = null
                    false
                } else true
            } else false
        }
        return hasAd ?: false
    }

    fun showAd(context: Activity, onShown: CallbackHandler?) {
        interstitialAd?.let {
            pendingShow = true
            val paused: Boolean = AdHelper.adsPaused
            val delayMs: Int = AdHelper.splashDelayMs
            it.adapter?.let { ad ->
                if(ad.isLoaded()){
                    ad.paused = paused
                    ad.delayMs = delayMs
                    ad.show(context, onShown)
                }
            }
            DebugLogger.log(IapManager.decodeString("", ""))
        }
    }

    @Synchronized
    fun  loadAd(activity: Activity, listener: InterstitialListener) {
        if (pendingShow) {
            interstitialAd?.release(activity)
            interstitialAd = null
            pendingShow = false
        }

        if (!isAdAvailable(activity)) {
            if (loadedAt != 0L) {
                val cachedTime = System.currentTimeMillis() - loadedAt
                if (cachedTime > AdHelper.getFullAdInterval(activity)) {
                    interstitialAd?.release(activity)
                    interstitialAd = null
                }
            }
            val callback = AdCollection(InterstitialAdListener(activity, listener))
            val insAd = InterstitialAd()
            interstitialAd = insAd
            AdHelper.addRewardFailedAds(activity, callback)
            insAd.load(activity, callback, AdHelper.adsLoading)
            loadedAt = System.currentTimeMillis()
        } else {
            listener.onAdRewarded()
        }
    }
    interface InterstitialListener {
        fun onAdFailed()
        fun onAdRewarded()
        fun onAdClosed()
    }
}
