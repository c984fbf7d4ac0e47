/*
 * Forwards a rewarded video request's events to a RewardListener and resets RewardAdManager's
 * shared state. loading is cleared on every event except onAdShown. The ad is released and
 * detached after a failure or close.
 */
package app.ads2

import ads.listener.VideoAdListener
import ads.model.AdError
import ads.model.AdInfo
import android.app.Activity
import android.content.Context
import logging.Logger
import app.session.IapManager
import app.util.AppUtils

internal class RewardAdListener(
    private val listener: RewardAdManager.RewardListener,
    private val activity: Activity
) : VideoAdListener {

    override fun onAdFailed(adError: AdError?) {
        Logger.tag(IapManager.decode("", "")).error("RewardVideoAd onAdLoadFailed: $adError")
        RewardAdManager.loading = false
        listener.onAdFailed()
        AppUtils.queryAudioVolume(activity)
        RewardAdManager.rewardedAd?.run {
            platformAd?.release(this@RewardAdListener.activity)
            videoListener = null
            this.activity = null
        }
        RewardAdManager.rewardedAd = null
    }

    override fun onAdLoaded(info: AdInfo?) {
        IapManager.decode("", "")
        RewardAdManager.loading = false
        // rewardedAt starts the freshness window that showAd checks against the splash interval.
        RewardAdManager.rewardedAt = System.currentTimeMillis()
        listener.onAdLoaded()
    }

    override fun onAdShown(context: Context?, info: AdInfo?) {
        IapManager.decodeString("", "")
    }

    /**
     * Only records the reward. onAdClosed then reports onAdRewarded if it was set, otherwise
     * onAdDismissed, and resets the flag.
     */
    override fun onAdRewardEarned() {
        RewardAdManager.loading = false
        RewardAdManager.rewardEarned = true
    }

    override fun onAdClosed() {
        RewardAdManager.loading = false
        if (RewardAdManager.rewardEarned) {
            listener.onAdRewarded()
        } else {
            listener.onAdDismissed()
        }
        RewardAdManager.rewardEarned = false
        RewardAdManager.rewardedAd?.run {
            platformAd?.release(this@RewardAdListener.activity)
            videoListener = null
            this.activity = null
        }
        RewardAdManager.rewardedAd = null
    }
}
