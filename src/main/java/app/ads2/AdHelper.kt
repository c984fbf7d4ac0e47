/*
 * Holds the app's ad configuration: the per-kind unit orders and unit tables, refresh intervals
 * read from the server interval config, and builders for the candidate lists each placement loads
 * from. Every add...Ads method picks a unit order (one set on the debug screen, or empty for the
 * server order), builds candidate units for its placement and appends them to the AdCollection
 * that the caller then passes to the ad's load. shouldSkipAds is the gate that ActivityAdSlot
 * (through isAdFree) and SplashAdManager check before they request anything.
 */
package app.ads2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import ads.config.SizeConfig
import V8.AdAdapter
import ads.request.AdCollection
import adranking.AdRanker
import T2.AdRequestParams
import a9.AdUtils
import ads.parser.AdUnitParser
import app.ads.BannerIds
import ads.parser.InterstitialIds
import app.analytics.AnalyticsEvent
import app.crashreport.DateUtils
import app.crashreport.OrderMerger
import prefs.CounterPrefs
import app.debug.DebugPrefs
import remote.RemoteFlags
import app.session.IapManager
import app.wrapper.BannerExtraUnit
import app.wrapper.BannerManagerUnit
import app.wrapper.BannerUnit
import app.wrapper.InterstitialExtraUnit
import app.wrapper.InterstitialManagerUnit
import app.wrapper.InterstitialUnit
import app.wrapper.FlagHolder
import com.zjsoft.admob.AdmobIds
import com.zjsoft.admob.AdmobUnitParser
import habittracker.todolist.tickit.daily.planner.feature.history.HabitDetailActivity
import util.DensityUtil
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList
import java.util.Random

object AdHelper
{
    // Passed as the last argument of RewardedAd.load in ActivityAdSlot.load.
    @JvmField
    var adsLoading = false
    @JvmField
    var adsPaused = false

    // Key that getFullAdInterval looks up in the interval config JSON.
    val fullAdIntervalKey: String = IapManager.decodeString("", "")

    // Key that getSplashInterval looks up in the same JSON.
    val splashIntervalKey: String = IapManager.decodeString("", "")

    // Ad unit orders chosen on the debug screen, one per ad kind; "" keeps the server order.
    @JvmField
    var promoAdUnit: String = IapManager.decodeString("", "")

    @JvmField
    var splashAdUnit: String = IapManager.decodeString("", "")

    @JvmField
    var rewardFailedAdUnit: String = IapManager.decodeString("", "")

    @JvmField
    var videoAdUnit: String = IapManager.decodeString("", "")

    // The slot orders under the names the loaders read them by.
    @get:JvmName("bannerAdConfigValue")
    val bannerAdConfig: String get() = promoAdUnit

    // Read by both addSplashAds and addRewardFailedAds, so both interstitial placements follow one
    // debug order.
    val interstitialAdConfig: String get() = splashAdUnit

    val videoAdConfig: String get() = videoAdUnit

    // Fields marked @JvmField get no generated getters or setters, so these explicit methods
    // provide them.
    fun getPromoAdUnit(): String = promoAdUnit

    fun setPromoAdUnit(value: String) { promoAdUnit = value }

    fun getSplashAdUnit(): String = splashAdUnit

    fun setSplashAdUnit(value: String) { splashAdUnit = value }

    fun getRewardFailedAdUnit(): String = rewardFailedAdUnit

    fun setRewardFailedAdUnit(value: String) { rewardFailedAdUnit = value }

    fun getVideoAdUnit(): String = videoAdUnit

    fun setVideoAdUnit(value: String) { videoAdUnit = value }

    // Each setter replaces the whole three-flag array with the one passed in, keeping the
    // reference it is given.
    fun setBannerAdEnabled(value: BooleanArray) { bannerAdEnabled = value }

    fun setRewardAdEnabled(value: BooleanArray) { rewardAdEnabled = value }

    fun setVideoAdEnabled(value: BooleanArray) { videoAdEnabled = value }

    fun setDetailAdEnabled(value: BooleanArray) { detailAdEnabled = value }

    @JvmField
    var exitAdOrder: String = IapManager.decodeString("", "")

    @JvmField
    var preloadExitAd = false

    // Each unit table here, like each enabled-flag table, has exactly three entries.
    @JvmField
    val nativeAdUnitIds = arrayOf(
        IapManager.decodeString("", ""),
        IapManager.decodeString("", ""),
        IapManager.decodeString("", "")
    )

    @JvmField
    val bannerAdUnitIds = arrayOf(
        IapManager.decodeString("", ""),
        IapManager.decodeString("", ""),
        IapManager.decodeString("", "")
    )

    @JvmField
    val bannerAdKeys = arrayOf(
        IapManager.decodeString("", ""),
        IapManager.decodeString("", ""),
        IapManager.decodeString("", "")
    )

    @JvmField
    var bannerAdEnabled = booleanArrayOf(false, false, false)

    @JvmField
    val interstitialAdUnitIds = arrayOf(
        IapManager.decodeString("", ""),
        IapManager.decodeString("", ""),
        IapManager.decodeString("", "")
    )

    @JvmField
    val rewardAdUnitIds = arrayOf(
        IapManager.decodeString("", ""),
        IapManager.decodeString("", ""),
        IapManager.decodeString("", "")
    )

    @JvmField
    var rewardAdEnabled = booleanArrayOf(false, false, false)

    @JvmField
    val splashAdUnitIds = arrayOf(
        IapManager.decodeString("", ""),
        IapManager.decodeString("", ""),
        IapManager.decodeString("", "")
    )

    @JvmField
    val videoAdUnitIds = arrayOf(
        IapManager.decodeString("", ""),
        IapManager.decodeString("", ""),
        IapManager.decodeString("", "")
    )

    @JvmField
    var videoAdEnabled = booleanArrayOf(false, false, false)

    @JvmField
    val exitAdUnitIds = arrayOf(
        IapManager.decodeString("", ""),
        IapManager.decodeString("", ""),
        IapManager.decodeString("", "")
    )

    @JvmField
    val detailAdUnitIds = arrayOf(
        IapManager.decodeString("", ""),
        IapManager.decodeString("", ""),
        IapManager.decodeString("", "")
    )

    @JvmField
    var detailAdEnabled = booleanArrayOf(false, false, false)

    val splashDelayMs: Int = 3000


    // Returns one flag per entry of stringArray, true where s contains that entry. For example, s
    // = "B_N_Detail" with entries ["Detail", "Timer"] gives [true, false]. A null s gives all
    // false, and an empty array gives an empty result.
    fun matchEach(s: String?, stringArray: Array<String>): BooleanArray
    {
        return BooleanArray(stringArray.size).apply {
            for (index in stringArray.indices)
            {
                val t = stringArray[index]
                this[index] = s != null && s.contains(t)
            }
        }
    }

    // The hash codes preselect the candidate region codes before the exact comparison.
    @JvmStatic
    fun getAdRegion(context: Context): String
    {
        // A null region code skips every check and reaches the default result at the end.
        val region = DateUtils.getRegionCode(context.applicationContext)
        if (region != null)
        {
            val hashCode = region.hashCode()
            // Five hash values are tested. 2142 and 2341 each lead to their own result, while
            // 2374, 2407 and 2718 share the result at 343. Each still needs the exact string
            // match, so a matching hash with a different string, or any unlisted hash, falls
            // through to the default.
            if (hashCode != 2142)
            {
                if (hashCode == 2341)
                {
                    if (region == IapManager.decodeString("", ""))
                    {
                        return IapManager.decodeString("", "")
                    }
                }
                else if (if (hashCode != 2374)
                    {
                        if (hashCode != 2407) hashCode == 2718 && region == IapManager.decodeString("", "")
                        else region == IapManager.decodeString("", "")
                    }
                    else region == IapManager.decodeString("", ""))
                {
                    return IapManager.decodeString("", "")
                }
            }
            else if (region == IapManager.decodeString("", ""))
            {
                return IapManager.decodeString("", "")
            }
        }

        return IapManager.decodeString("", "")
    }

    fun getBannerAdConfig(): String
    {
        // The bannerAdConfig getter is renamed to bannerAdConfigValue on the JVM because its
        // default name would clash with this function. An order equal to the reserved value
        // becomes "", which the loaders take as the server order.
        return if (TextUtils.equals(bannerAdConfig, IapManager.decodeString("", ""))) "" else bannerAdConfig
    }

    fun addDetailAds(activity: HabitDetailActivity, collection: AdCollection)
    {
        // Builds the detail screen's banner candidates in the chosen order, tagged with the
        // B_N_Detail analytics event, and appends them to the collection that the caller loads
        // from.
        val adMap = AdLoader.loadBanners(
            activity, getBannerAdConfig(), AnalyticsEvent("B_N_Detail"),
            BannerUnit("", 1),
            BannerUnit("", 1),
            BannerUnit("", 1),
            BannerManagerUnit("/NETWORK_CODE/HabitTracker/10774_B_N_DETAIL_R", 1),
            BannerExtraUnit("", 1)
        )

        collection.addAll(adMap)
    }

    fun addHistoryAds(activity: Activity, collection: AdCollection)
    {
        // Same layout as addDetailAds, with the history event and unit. ActivityAdSlot.load calls
        // this before loading its rewarded ad.
        val adMap = AdLoader.loadBanners(
            activity, getBannerAdConfig(), AnalyticsEvent("B_N_History"),
            BannerUnit("", 1),
            BannerUnit("", 1),
            BannerUnit("", 1),
            BannerManagerUnit("/NETWORK_CODE/HabitTracker/10774_B_N_HISTORY_R", 1),
            BannerExtraUnit("", 1)
        )

        collection.addAll(adMap)
    }

    fun getSplashInterval(context: Context): Long
    {
        // An empty config, a config without the key, JSON that fails to parse, or a value getLong
        // cannot read all end at the 1800000 ms (30 minute) default. A config whose splash key
        // maps to 600000 gives 10 minutes.
        val config = AdUtils.getAdIntervalConfig(context)
        if (config != "")
        {
            try
            {
                val jsonObject = JSONObject(config)
                val key = splashIntervalKey
                if (jsonObject.has(key))
                {
                    return jsonObject.getLong(key)
                }
            }
            catch (e: Exception)
            {
                e.printStackTrace()
            }
        }

        return 1800000L
    }

    fun addSplashAds(activity: Activity, collection: AdCollection)
    {
        // Blanked when it equals the reserved value, as in getBannerAdConfig.
        val interstitialUnit = if (TextUtils.equals(interstitialAdConfig, IapManager.decodeString("", ""))) "" else interstitialAdConfig
        // A null region code matches none of the listed codes and takes the else branch.
        val name = DateUtils.getRegionCode(activity)
        // CA, JP, KR and US share three units plus the manager unit, with no extra unit. IN drops
        // the first two units and the extra unit. Every other region gets all five units under the
        // AD_INTERSTITIAL event.
        val adMap = when (name)
        {
            "CA", "JP", "KR", "US"
             ->  AdLoader.loadInterstitials(
                activity, interstitialUnit,
                AnalyticsEvent(""),
                FlagHolder(true),
                InterstitialUnit("", 1),
                InterstitialUnit("", 1),
                InterstitialUnit("", 1),
                InterstitialManagerUnit("/NETWORK_CODE/HabitTracker/10772_I_Splash_US_CA_JP_KR_R", 1),
                null
            )

            "IN"
             ->  AdLoader.loadInterstitials(
                activity, interstitialUnit,
                AnalyticsEvent("I_Splash_IN"),
                FlagHolder(true),
                null,
                null,
                InterstitialUnit("", 1),
                InterstitialManagerUnit("/NETWORK_CODE/HabitTracker/10772_I_Splash_IN_R", 1),
                null
            )

            else
                 ->  AdLoader.loadInterstitials(
                activity, interstitialUnit,
                AnalyticsEvent("AD_INTERSTITIAL"),
                FlagHolder(true),
                InterstitialUnit("", 1),
                InterstitialUnit("", 1),
                InterstitialUnit("", 1),
                InterstitialManagerUnit("/NETWORK_CODE/HabitTracker/10772_I_SPLASH_R", 1),
                InterstitialExtraUnit("", 1)
            )
        }

        collection.addAll(adMap)
    }

    fun getFullAdInterval(context: Context): Long
    {
        // Follows the same fallback rules as getSplashInterval under the full-ad key.
        // ActivityAdSlot and SplashAdManager use it to drop loads that started longer ago than
        // this.
        val config = AdUtils.getAdIntervalConfig(context)
        if (config != "")
        {
            try
            {
                val jsonObject = JSONObject(config)
                val key = fullAdIntervalKey
                if (jsonObject.has(key))
                {
                    return jsonObject.getLong(key)
                }
            }
            catch (e: Exception)
            {
                e.printStackTrace()
            }
        }

        return 1800000L
    }

    fun addRewardFailedAds(activity: Activity, collection: AdCollection)
    {
        // Uses the same unit layout as the default splash branch, but with FlagHolder(false) and
        // the I_RewardFailed event.
        collection.addAll(
            AdLoader.loadInterstitials(
                activity,
                if (TextUtils.equals(interstitialAdConfig, IapManager.decodeString("", ""))) "" else interstitialAdConfig,
                AnalyticsEvent("I_RewardFailed"),
                FlagHolder(false),
                InterstitialUnit("", 1),
                InterstitialUnit("", 1),
                InterstitialUnit("", 1),
                InterstitialManagerUnit("/NETWORK_CODE/HabitTracker/10772_I_RewardFailed_R", 1),
                InterstitialExtraUnit("", 1)
            )
        )
    }

    fun addVideoAds(context: Context, collection: AdCollection)
    {
        // Empty unless a debug order is set. It decides at the end whether the server order is
        // used as is or merged.
        val videoUnit = if (TextUtils.equals(videoAdConfig, IapManager.decodeString("", ""))) "" else videoAdConfig
        val sizeConfig = SizeConfig()
        // Candidates collect here: fixed units first, then whatever the parsers add from the
        // order, and finally the ranker's pass, before the list is appended to the collection.
        val factories = ArrayList<AdAdapter>()
        if (!TextUtils.isEmpty(""))
        {
            val adRequest = AdRequestParams("")
            val flag = sizeConfig.flagHolder
            if (flag != null)
            {
                (adRequest.bundle as Bundle)
                .putBoolean("skip_init", flag.enabled)
            }
            factories.add(AdAdapter(AdmobIds.adapter, "", adRequest))
        }

        if (!TextUtils.isEmpty(""))
        {
            val adRequest = AdRequestParams("")
            val flag = sizeConfig.flagHolder
            if (flag != null)
            {
                (adRequest.bundle as Bundle)
                .putBoolean("skip_init", flag.enabled)
            }
            factories.add(AdAdapter(AdmobIds.adapter, "", adRequest))
        }

        // A unit is added only when its id is non-empty. Its request bundle receives skip_init
        // from the size config's flag holder when there is one.
        if (!TextUtils.isEmpty("/NETWORK_CODE/HabitTracker/10776_R_V_Unlock_R"))
        {
            val adRequest = AdRequestParams("/NETWORK_CODE/HabitTracker/10776_R_V_Unlock_R")
            val flag = sizeConfig.flagHolder
            if (flag != null)
            {
                (adRequest.bundle as Bundle)
                .putBoolean("skip_init", flag.enabled)
            }
            factories.add(AdAdapter(BannerIds.adapter, "", adRequest))
        }

        if (!TextUtils.isEmpty(""))
        {
            val adRequest = AdRequestParams("")
            val flag = sizeConfig.flagHolder
            if (flag != null)
            {
                (adRequest.bundle as Bundle)
                .putBoolean("skip_init", flag.enabled)
            }
            factories.add(AdAdapter(AdmobIds.adapter, "", adRequest))
        }

        if (!TextUtils.isEmpty(""))
        {
            val adRequest = AdRequestParams("")
            factories.add(AdAdapter(InterstitialIds.adapter, "", adRequest))
        }

        // In the server config, AD_VIDEO is a string holding a JSON array whose entries are either
        // plain names or "name:percent".
        val adsJson = AdUtils.getServerConfig(context)
        val serverOrder: String = run {
            if (adsJson != "")
            {
                try
                {
                    val jsonObject = JSONObject(adsJson)
                    jsonObject.has("AD_VIDEO")
                    if (jsonObject.has("AD_VIDEO"))
                    {
                        val text = jsonObject.getString("AD_VIDEO")
                        val jsonArray = JSONArray(text)
                        val jsonArray2 = JSONArray()
                        // A bad entry, such as a non-numeric percent, throws inside the per-entry
                        // try, so only that entry is dropped and the rest of the array is still
                        // read.
                        for (index in 0 until jsonArray.length())
                        {
                            try
                            {
                                val jsonString = jsonArray.getString(index)
                                if (jsonString.contains(":"))
                                {
                                    // "name:percent" entries are kept with that percent chance
                                    val split = TextUtils.split(jsonString, ":")
                                    val number = split[1].trim { it <= ' ' }.toInt()
                                    // nextInt(100) + 1 falls in 1..100, so "x:30" keeps x in 30 of
                                    // 100 outcomes. A percent of 100 or more always keeps the
                                    // entry, and 0 or less never does. The draw is made again on
                                    // each call.
                                    if (Random().nextInt(100) + 1 <= number)
                                    {
                                        jsonArray2.put(split[0].trim { it <= ' ' })
                                    }
                                }
                                else if (AdLoader.isEnabledFor(context, "AD_VIDEO", jsonString))
                                {
                                    // A plain entry is kept only when AdLoader enables it for
                                    // AD_VIDEO in this context.
                                    jsonArray2.put(jsonString)
                                }
                            }
                            catch (e: Exception)
                            {
                                e.printStackTrace()
                            }
                        }
                        // A present AD_VIDEO array wins even if every entry was dropped, giving
                        // "[]". Only an empty config, a missing key or JSON that fails to parse
                        // reaches the fallback below.
                        return@run jsonArray2.toString()
                    }
                }
                catch (e: Exception)
                {
                    e.printStackTrace()
                }
            }

            val fallbackOrder: String? = null
            if (!TextUtils.isEmpty(fallbackOrder))
            {
                fallbackOrder!!
            }
            else
            {
                val jsonArray3 = JSONArray()
                try
                {
                    if (context.resources.configuration.locale.language == "")
                    {
                        jsonArray3.put("")
                    }
                }
                catch (e2: Exception)
                {
                    e2.printStackTrace()
                }

                jsonArray3.put("")
                jsonArray3.put("")
                jsonArray3.put("")
                jsonArray3.put("")
                jsonArray3.put("")
                jsonArray3.toString()
            }
        }

        // The list and the chosen order go through both parsers and then AdRanker, with the same
        // size config wherever one is taken.
        AdUnitParser.addAdsFromJson(factories, serverOrder, null)
        AdmobUnitParser.addAdsFromJson(factories, serverOrder, sizeConfig, null)
        AdRanker.rank(context, factories, serverOrder, sizeConfig, null)
        // With no debug order, tablets get their list cleared, so this call adds nothing for them,
        // and the server order is saved unchanged. A debug order is merged with the server order
        // before saving.
        if (TextUtils.isEmpty(videoUnit))
        {
            if (DensityUtil.isTablet(context))
            {
                factories.clear()
            }

            DateUtils.saveOrder(serverOrder, factories)
        }
        else
        {
            val merged = OrderMerger.merge(videoUnit, serverOrder)
            DateUtils.saveOrder(merged, factories)
        }

        collection.addAll(factories)
    }

    fun addTimerAds(context: Activity, collection: AdCollection)
    {
        // Same layout as addDetailAds, with the timer unit.
        val adMap = AdLoader.loadBanners(
            context, getBannerAdConfig(), AnalyticsEvent(""),
            BannerUnit("", 1),
            BannerUnit("", 1),
            BannerUnit("", 1),
            BannerManagerUnit("/NETWORK_CODE/HabitTracker/10774_B_N_TIMER_R", 1),
            BannerExtraUnit("", 1)
        )

        collection.addAll(adMap)
    }

    // Ads are off in debug mode, when the remote flags turn them off, or once ads are removed.
    @JvmStatic
    fun shouldSkipAds(): Boolean
    {
        // Returns false only when debug mode is off, both remote flags are on and the counter
        // limit is not reached. Any other combination skips ads.
        if (!DebugPrefs.enabled)
        {
            if (RemoteFlags.isEnabled(IapManager.decodeString("", ""))
                && RemoteFlags.isEnabled(IapManager.decodeString("", ""))
                && !CounterPrefs.isLimitReached())
            {
                return false
            }
        }

        return true
    }

    // isAdFree and isAdRemoved run the same check as shouldSkipAds under other names.
    @JvmStatic
    fun isAdFree(): Boolean = shouldSkipAds()

    @JvmStatic
    fun isAdRemoved(): Boolean = shouldSkipAds()

    // Lets Java callers reach the object through getInstance().
    @JvmStatic
    fun getInstance(): AdHelper = this

}
