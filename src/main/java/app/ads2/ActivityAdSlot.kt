/*
 * Keeps one rewarded ad for an activity screen, together with its view, the time loading started
 * and the time a view arrived, and shares it through a lazily built instance. Under the slot's
 * lock, load decides whether to reuse the ad, drop it or request a new one.
 * ActivityAdClickListener fills in the view and runs the callback when the ad arrives.
 */
package app.ads2

import android.app.Activity
import android.view.View
import util.DensityUtil
import app.callbacks.LazySourceProvider
import ads.request.AdCollection
import ads.video.RewardedAd

class ActivityAdSlot
{

    companion object
    {
        @JvmField
        val cachedAdLazy = DensityUtil.createLazy()
        {
            ActivityAdSlot()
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


    // Starts loading the slot's ad unless a fresh one is kept; callback runs once its view is there.
    fun load(activity: Activity, callback: LazySourceProvider)
    {
        synchronized(this)
        {
            // Screens 480 px wide or narrower, and ad-free users, get no request, and the callback
            // is not run for them.
            if (activity.resources.displayMetrics.widthPixels <= 480 || AdHelper.isAdFree()) return
            if (loaded)
            {
                release(activity)
            }
            // A request whose view hasn't come yet is kept until the full-ad interval below ends it.
            if (ad != null && adView != null)
            {
                // With the default 1800000 ms interval, a view that arrived 10 minutes ago is
                // reused at once. One that arrived 40 minutes ago is destroyed and requested
                // again.
                if (System.currentTimeMillis() - showTimeMs <= AdHelper.getSplashInterval(activity))
                {
                    callback.create()
                    return
                }
                release(activity)
            }
            if (loadTimeMs != 0L && System.currentTimeMillis() - loadTimeMs > AdHelper.getFullAdInterval(activity))
            {
                release(activity)
            }
            if (ad == null)
            {
                val collection = AdCollection(ActivityAdClickListener(this, callback))
                val rewarded = RewardedAd()
                ad = rewarded
                AdHelper.addHistoryAds(activity, collection)
                rewarded.load(activity, collection, AdHelper.adsLoading)
                loadTimeMs = System.currentTimeMillis()
            }
        }
    }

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
