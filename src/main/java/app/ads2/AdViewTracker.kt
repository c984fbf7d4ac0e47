package app.ads2

import ads.video.RewardedAd
import android.app.Activity
import android.view.View
import app.common.DensityUtil
import app.providers.InstanceFactory

class AdViewTracker {
    var viewed: Boolean = false
    var adView: View? = null
    var ad: RewardedAd? = null
    var viewedAt: Long = 0L
    private var startTime: Long = 0L

    fun release(activity: Activity) {
        ad?.also {
            it.release(activity)
            ad = null
        }
        adView = null
        viewed = false
    }

    companion object {
        val lazyInit = DensityUtil.createLazy(InstanceFactory(1))
    }
}
