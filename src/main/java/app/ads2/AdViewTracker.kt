package app.ads2

import ads.video.RewardedAd
import android.app.Activity
import android.view.View

class AdViewTracker {
    @JvmField var shown: Boolean = false
    @JvmField var adView: View? = null
    @JvmField var loader: RewardedAd? = null
    @JvmField var loadedTime: Long = 0L
    @JvmField var loadStartTime: Long = 0L

    fun release(activity: Activity) {
        loader?.also {
            it.destroy(activity)
            loader = null
        }
        adView = null
        shown = false
    }

    companion object {
        @JvmField
        val lazyInit = lazy { AdViewTracker() }
    }
}
