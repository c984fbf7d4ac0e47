package app.ads2

import ads.video.RewardedAd
import android.app.Activity
import android.view.View
import util.DensityUtil

class AdViewTracker {
    // Set once the ad's view is on screen; the next screen drops it and loads a new one.
    @JvmField
    var shown: Boolean = false
    var viewed: Boolean = false
        get() = shown
        set(value) { field = value; shown = value }
    @JvmField
    var adView: View? = null
    var ad: RewardedAd? = null
    var viewedAt: Long = 0L
    private var startTime: Long = 0L

    // The names the timer screen uses: the loader, when its view came, when its load started.
    var needRelease: Boolean
        get() = viewed
        set(value) { viewed = value }
    var loader: RewardedAd?
        get() = ad
        set(value) { ad = value }
    var loadedTime: Long
        get() = viewedAt
        set(value) { viewedAt = value }
    var loadStartTime: Long
        get() = startTime
        set(value) { startTime = value }

    fun release(activity: Activity) {
        ad?.also {
            it.release(activity)
            ad = null
        }
        adView = null
        viewed = false
    }

    companion object {
        @JvmField
        val lazyInit = DensityUtil.createLazy { AdViewTracker() }

        val instance: AdViewTracker get() = lazyInit.value
    }
}
