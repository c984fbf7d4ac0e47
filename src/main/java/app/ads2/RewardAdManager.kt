/*
 * Shared state of the one rewarded video request: rewardedAt marks when it loaded, requestedAt
 * when it was asked for, and loading blocks a second request.
 */
package app.ads2

import ads.video.VideoAdLoader
import android.app.Activity

internal object RewardAdManager {

    var rewardedAd: VideoAdLoader? = null
    var rewardedAt: Long = 0L
    var loading: Boolean = false
    var rewardEarned: Boolean = false
    var        requestedAt = 0L


    fun clearRewardedAd(activity: Activity) {
        rewardedAd?.run {
            platformAd?.release(activity)
            videoListener = null
            this.activity = null
        }
        rewardedAd = null
    }

    internal interface RewardListener {
        fun onAdFailed()
        fun onAdRewarded()
        fun onAdDismissed()
        fun onAdLoaded()
    }
}
