/*
 * Holds the one shared interstitial request and its timestamps, and loads a new one only when no
 * usable ad exists. loadAd releases an ad that showAd already tried, or one cached past the
 * full-ad interval, then starts a request unless one is still pending. isAdAvailable drops ads
 * older than the splash interval, counted from shownAt.
 */
package app.ads2

import ads.request.AdCollection
import ads.video.InterstitialAd
import android.app.Activity
import ads.video.FullAdInstance
import app.session.IapManager
import logging.DebugLogger

internal object InterstitialAdManager {

    /**
     * Set by showAd whenever an ad object exists, even one that is not ready; the next loadAd
     * releases that ad.
     */
    var pendingShow: Boolean = false
    /**
     * Time of the last request; zero before any request is made.
     */
    var loadedAt: Long = 0L
    var shownAt: Long = 0L
    var interstitialAd: InterstitialAd? = null

    /**
     * Example: with a splash interval of 60000 ms, a ready ad stamped 70000 ms ago is destroyed
     * and reported unavailable.
     */
    fun isAdAvailable(activity: Activity): Boolean {
        val hasAd = interstitialAd?.run {
            val isReady = instance?.isReady() == true
            if (isReady) {
                val elapsed = System.currentTimeMillis() - shownAt
                if (elapsed > AdHelper.getSplashInterval(activity)) {
                    destroy(activity)
                    interstitialAd = null
                    false
                } else true
            } else false
        }
        return hasAd ?: false
    }

    fun showAd(context: Activity, onShown: FullAdInstance.ShowListener?) {
        interstitialAd?.let {
            pendingShow = true
            // The pause flag and delay are copied onto the instance just before it shows; an
            // instance that is not ready is not shown.
            val paused: Boolean = AdHelper.adsPaused
            val delayMs: Int = AdHelper.splashDelayMs
            it.instance?.let { ad ->
                if(ad.isReady()){
                    ad.paused = paused
                    ad.delayMs = delayMs
                    ad.show(context, onShown)
                }
            }
            DebugLogger.log(IapManager.decode("", ""))
        }
    }

    /**
     * Synchronized on this object, so concurrent callers cannot start two requests.
     */
    @Synchronized
    fun  loadAd(activity: Activity, listener: InterstitialListener) {
        if (pendingShow) {
            interstitialAd?.destroy(activity)
            interstitialAd = null
            pendingShow = false
        }

        if (!isAdAvailable(activity)) {
            if (loadedAt != 0L) {
                val cachedTime = System.currentTimeMillis() - loadedAt
                if (cachedTime > AdHelper.getFullAdInterval(activity)) {
                    interstitialAd?.destroy(activity)
                    interstitialAd = null
                }
            }
            // A request still loading is kept until the full-ad interval above ends it.
            if (interstitialAd != null) return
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
