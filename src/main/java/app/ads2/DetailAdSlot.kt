/*
 * Holds one rewarded ad for the detail screen, with its view, a loaded flag and its load and show
 * times, shared through a lazily created instance. release destroys any ad held and clears the
 * view and the flag.
 */
package app.ads2

import android.view.View
import ads.video.RewardedAd
import habittracker.todolist.tickit.daily.planner.feature.history.HabitDetailActivity
import util.DensityUtil

class DetailAdSlot
{

    companion object
    {
        @JvmField
        val cachedAdLazy = DensityUtil.createLazy()
        {
            DetailAdSlot()
        }
    }

    @JvmField
    var ad: RewardedAd? = null

    @JvmField
    var adView: View? = null

    @JvmField
    var loaded = false

    @JvmField
    var loadTimeMs: Long = 0

    @JvmField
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
