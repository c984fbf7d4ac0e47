package app.ads2

import android.app.Activity
import android.view.View
import ads.video.RewardedAd
import util.DensityUtil

class ActivityAdSlot
{

    companion object
    {
        val cachedAdLazy = DensityUtil.createLazy()
        {
            ActivityAdSlot()
        }
    }

    var ad: RewardedAd? = null

    var adView: View? = null

    var loaded = false

    var loadTimeMs: Long = 0

    var showTimeMs: Long = 0


    fun release(context: Activity)
    {
        if (this.ad != null)
        {
            val ad: RewardedAd? = this.ad
            ad?.destroy(context)
            this.ad = null
        }

        adView = null
        loaded = false
    }

}
