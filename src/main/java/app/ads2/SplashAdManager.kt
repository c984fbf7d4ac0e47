package app.ads2

import ads.core.AdCollection
import ads.core.DismissCallback
import ads.video.FullAdInstance
import ads.video.InterstitialAd
import app.session.IapManager
import habittracker.todolist.tickit.daily.planner.feature.main.SplashActivity
import ui.base.ToolbarActivity
import util.DebugLogger
import util.DensityUtil
import util.Logger
import android.app.Activity

class SplashAdManager
{
    var splashAd: InterstitialAd? = null

    var loadTimeMs: Long = 0

    var shownTimeMs: Long = 0

    var showing = false

    var callback: SplashActivity.ShowListener? = null


    companion object InstanceHolder
    {
        val instanceLazy = DensityUtil.createLazy()
        {
            SplashAdManager()
        }

        fun getInstance(): SplashAdManager
        {
            return instanceLazy.value
        }
    }


    fun clearAd(context: ToolbarActivity)
    {
        val ad: InterstitialAd? = this.splashAd
        ad?.destroy(context)
        this.splashAd = null
        this.callback = null
    }


    fun isFresh(activity: ToolbarActivity): Boolean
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



    fun loadSplashAd(activity: SplashActivity, callback: SplashActivity.SplashCallback)
    {
        synchronized(this@SplashAdManager) {
            if (!AdHelper.shouldSkipAds())
            {
                if (this.showing)
                {
                    Logger.info(IapManager.decodeString("", ""))
                    clearAd(activity)
                    this.showing = false
                }

                if (isFresh(activity))
                {
                    Logger.info(IapManager.decodeString("", ""))
                    callback.onReady()
                    return
                }

                // Drop an ad whose loading started too long ago
                if (this.loadTimeMs != 0L && System.currentTimeMillis() - this.loadTimeMs > AdHelper.getFullAdInterval(activity))
                {
                    clearAd(activity)
                }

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

            Logger.info(IapManager.decodeString("", ""))
        }
    }


    fun showSplashAd(activity: Activity?, onDismiss: (Boolean) -> Unit)
    {
        DebugLogger.log("SplashFullAd.show = " + (activity?.localClassName))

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
