package app.ads2

import android.view.View
import ads.video.RewardedAd
import habittracker.todolist.tickit.daily.planner.feature.history.HabitDetailActivity
import util.DensityUtil

class DetailAdSlot
{

    companion object
    {
        val cachedAdLazy = DensityUtil.createLazy()
        {
            DetailAdSlot()
        }
    }

    var ad: RewardedAd? = null

    var adView: View? = null

    var loaded = false

    var loadTimeMs: Long = 0

    var showTimeMs: Long = 0


    fun release(context: HabitDetailActivity)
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
