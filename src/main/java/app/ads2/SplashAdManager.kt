/*
 * Manages the one interstitial shown at app start. A single lazily created instance holds the ad,
 * its load and show times, and a showing flag. Under a lock, loadSplashAd reuses a ready ad, drops
 * a stale one or starts a new load whose SplashAdListener later reports to the callback.
 * showSplashAd displays a ready ad and reports the outcome through onDismiss. clearAd destroys the
 * ad and also drops the waiting listener.
 */
package app.ads2

import ads.request.AdCollection
import ads.core.DismissCallback
import ads.video.FullAdInstance
import ads.video.InterstitialAd
import app.session.IapManager
import habittracker.todolist.tickit.daily.planner.feature.main.SplashActivity
import logging.DebugLogger
import logging.Logger
import util.DensityUtil
import android.app.Activity
import app.callbacks.ActionHandler

class SplashAdManager
{
    var splashAd: InterstitialAd? = null

    var loadTimeMs: Long = 0

    var shownTimeMs: Long = 0

    var showing = false

    // Set while a screen waits for the ad to close.
    var listener: Any? = null


    companion object InstanceHolder
    {
        val instanceLazy = DensityUtil.createLazy()
        {
            SplashAdManager()
        }

        @JvmStatic
        fun getInstance(): SplashAdManager
        {
            return instanceLazy.value
        }

        // The getter is renamed on the JVM because its default name, getInstance, would clash with
        // the function above.
        @get:JvmName("instanceValue")
        val instance: SplashAdManager get() = getInstance()
    }


    fun clearAd(context: Activity)
    {
        val ad: InterstitialAd? = this.splashAd
        ad?.destroy(context)
        this.splashAd = null
        this.listener = null
    }


    // Returns true only for a loaded, ready ad still within the splash interval of shownTimeMs. A
    // ready ad past that interval is destroyed here, so this check can change state.
    fun isFresh(activity: Activity): Boolean
    {
        val ad: InterstitialAd? = this.splashAd
        if (ad != null)
        {
            val instance: FullAdInstance? = ad.instance
            if (instance != null && instance.isReady())
            {
                val elapsed = System.currentTimeMillis() - this.shownTimeMs
                if (elapsed > AdHelper.getSplashInterval(activity))
                {
                    clearAd(activity)
                    return false
                }
                return true
            }
        }
        return false
    }



    fun loadSplashAd(activity: SplashActivity, callback: () -> Unit)
    {
        synchronized(this@SplashAdManager) {
            if (!AdHelper.shouldSkipAds())
            {
                // A showing flag set by showSplashAd means the current ad has already been shown,
                // so it is destroyed before anything else is decided.
                if (this.showing)
                {
                    Logger.info(IapManager.decodeString("", ""))
                    clearAd(activity)
                    this.showing = false
                }

                if (isFresh(activity))
                {
                    Logger.info(IapManager.decodeString("", ""))
                    callback()
                    return
                }

                // Drop an ad whose loading started too long ago
                if (this.loadTimeMs != 0L && System.currentTimeMillis() - this.loadTimeMs > AdHelper.getFullAdInterval(activity))
                {
                    clearAd(activity)
                }

                // An ad that is still loading is left alone. The listener of that earlier load,
                // not this call's callback, will report it.
                if (this.splashAd != null) return

                val collection = AdCollection(SplashAdListener(callback, this, activity))

                this.splashAd = InterstitialAd()

                Logger.info(IapManager.decodeString("", ""))

                val inst = this.splashAd

                if (inst != null)
                {
                    AdHelper.addSplashAds(activity, collection)
                    inst.load(activity, collection, false)
                }

                this.loadTimeMs = System.currentTimeMillis()
                return
            }

            // When ads are skipped, only this log line is written and the callback is never run,
            // so callers must not wait on it.
            Logger.info(IapManager.decodeString("", ""))
        }
    }


    // The names the screens call these by.
    fun hasAd(activity: Activity): Boolean = isFresh(activity)

    fun isReady(activity: Activity): Boolean = isFresh(activity)

    fun show(activity: Activity?, onDismiss: (Boolean) -> Unit) = showSplashAd(activity, onDismiss)

    fun show(activity: Activity?, handler: ActionHandler) = showSplashAd(activity) { handler.invoke(it) }

    fun showSplashAd(activity: Activity?, handler: app.callbacks.ScreenActionHandler) = showSplashAd(activity) { handler.invoke(it) }

    fun showSplashAd(activity: Activity?, onDismiss: (Boolean) -> Unit)
    {
        DebugLogger.log("SplashFullAd.show = " + (activity?.localClassName))

        // A null activity returns without calling onDismiss.
        activity ?: return

        try
        {
            val ad = this.splashAd
            if (ad != null)
            {
                val instance = ad.instance
                if (instance != null && instance.isReady())
                {
                    Logger.info(IapManager.decodeString("", ""))

                    this.showing = true

                    val current = this.splashAd

                    if (current != null)
                    {
                        // DismissCallback wraps onDismiss together with this manager. If the ad
                        // stops being ready before show, it is told false directly.
                        val hCallback = DismissCallback(onDismiss, this)
                        val currentInstance = current.instance
                        if (currentInstance != null && currentInstance.isReady())
                        {
                            current.instance!!.show(activity, hCallback)
                            return
                        }
                        hCallback.onResult(false)
                    }
                    return
                }
            }

            // With no ready ad, the caller is told false at once, just as when anything above
            // throws.
            Logger.warn(IapManager.decodeString("", ""))

            onDismiss(false)
        }
        catch (e: Exception)
        {
            e.printStackTrace()
            onDismiss(false)
        }
    }

}
