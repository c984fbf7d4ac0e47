package ads

import ads.request.AdCollection
import android.app.Activity
import android.content.Context
import app.ads2.AdHelper

/** The timer screen's names for the banner settings kept in [AdHelper]. */
object AdConfig {
    @JvmStatic
    fun isAdFree(): Boolean = AdHelper.shouldSkipAds()

    // How long a loaded banner may still be shown.
    @JvmStatic
    fun cacheDuration(context: Context): Long = AdHelper.getSplashInterval(context)

    // How long a load may run before it is dropped.
    @JvmStatic
    fun loadTimeout(context: Context): Long = AdHelper.getFullAdInterval(context)

    @JvmStatic
    fun setupRequest(activity: Activity, request: AdCollection) = AdHelper.addTimerAds(activity, request)

    val bannerConfig: Boolean get() = AdHelper.adsLoading
}
