/*
 * Passes the load, close and failure events of an interstitial request to an InterstitialListener.
 * It also keeps InterstitialAdManager's shared ad in step, releasing it on failure or close.
 */
package app.ads2

import ads.listener.AdCallback
import ads.model.AdError
import ads.model.AdInfo
import android.app.Activity
import android.content.Context
import logging.Logger
import app.session.IapManager
import app.util.AppUtils

internal class InterstitialAdListener(
    private val activity: Activity,
    private val listener: InterstitialAdManager.InterstitialListener
) : AdCallback {

    override fun onAdFailed(adError: AdError?) {
        Logger.tag(IapManager.decode("", "")).error("RewardFullAd onAdLoadFailed: $adError")
        listener.onAdFailed()
        AppUtils.queryAudioVolume(activity)
        InterstitialAdManager.interstitialAd?.destroy(activity)
        InterstitialAdManager.interstitialAd = null
    }

    override fun onAdShown(context: Context?, info: AdInfo?) {
        IapManager.decode("", "")
    }

    /**
     * A load is reported as onAdRewarded, and its time goes into shownAt, from which isAdAvailable
     * measures the ad's age.
     */
    override fun onAdLoaded(info: AdInfo?) {
        IapManager.decodeString("", "")
        listener.onAdRewarded()
        InterstitialAdManager.shownAt = System.currentTimeMillis()
    }

    override fun onAdClosed() {
        listener.onAdClosed()
        InterstitialAdManager.interstitialAd?.destroy(activity)
        InterstitialAdManager.interstitialAd = null
    }
}
