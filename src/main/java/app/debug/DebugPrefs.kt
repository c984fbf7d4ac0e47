/*
 * Keeps debug settings as one singleton on `BaseSp`, stored in the preference file `debug_prefs`.
 * Each `var` delegates to a typed boolean, int or string pref, so reading or writing the property
 * goes through that pref. Ten delegates are also exposed as `@JvmField` values so Java can reach
 * the delegate objects. Static wrapper functions give Java plain getters.
 */
package app.debug

import de.BaseSp
import kotlin.reflect.KProperty

/** Switches and values of the debug screens; all off in a normal run. */
object DebugPrefs : BaseSp() {

    override fun prefFileName(): String = "debug_prefs"

    var debugOption0 by booleanPref()
    var debugOption1 by booleanPref()
    var debugOption2 by booleanPref()
    var debugOption3 by booleanPref()
    var debugOption4 by booleanPref()
    var debugOption5 by booleanPref()
    var debugOption10 by booleanPref()
    /**
     * The only two int prefs created with `-1`; `level` below is created with no argument.
     */
    var debugOption11 by intPref(-1)
    var debugOption12 by intPref(-1)
    var debugOption13 by booleanPref()
    var debugOption14 by booleanPref()
    var level by intPref()

    /** Debug tools on. */
    var enabled by booleanPref()
    var forceNewUser by booleanPref()
    var debugSplashReplenish by booleanPref()
    var disableHabitLimit by booleanPref()
    var showMenuItem by booleanPref()
    var isAdsDisabled by booleanPref()
    var isForceRewardAd by booleanPref()
    var debugGuide by booleanPref()
    var forceGuide by booleanPref()
    /**
     * Renames the generated getter, which would otherwise be `getMonitorEnabled`. That name would
     * clash in JVM signature with the explicit `getMonitorEnabled()` function further down.
     */
    @get:JvmName("monitorEnabledValue")
    var monitorEnabled by booleanPref()
    var subscribedOverride by booleanPref()

    @JvmField val flagDelegate = booleanPref()
    var flag by flagDelegate

    @JvmField val debugPurchasePref = booleanPref()
    var debugPurchase by debugPurchasePref

    @JvmField val purchasedPref = booleanPref()
    var purchased by purchasedPref

    @JvmField val skipLimitPref = booleanPref()
    var skipLimit by skipLimitPref

    @JvmField val lockJourneyPref = booleanPref()
    var lockJourney by lockJourneyPref

    @JvmField val promoAdUnitPref = stringPref()
    /**
     * Same renaming as for `monitorEnabled`: it keeps the property getter apart from
     * `getPromoAdUnit()`. The three ad-unit properties below do the same for their own getters.
     */
    @get:JvmName("promoAdUnitValue")
    var promoAdUnit by promoAdUnitPref

    @JvmField val splashAdUnitPref = stringPref()
    @get:JvmName("splashAdUnitValue")
    var splashAdUnit by splashAdUnitPref

    @JvmField val rewardFailedAdUnitPref = stringPref()
    @get:JvmName("rewardFailedAdUnitValue")
    var rewardFailedAdUnit by rewardFailedAdUnitPref

    @JvmField val videoAdUnitPref = stringPref()
    @get:JvmName("videoAdUnitValue")
    var videoAdUnit by videoAdUnitPref

    /**
     * Property references in a fixed order: five booleans, the int `level`, then four strings.
     */
    @JvmField
    val delegatedProperties: Array<KProperty<Any?>> = arrayOf(
        ::flag, ::debugPurchase, ::purchased, ::skipLimit, ::lockJourney, ::level,
        ::promoAdUnit, ::splashAdUnit, ::rewardFailedAdUnit, ::videoAdUnit
    )

    @JvmStatic
    fun isDebugGuideEnabled(): Boolean = debugGuide

    @JvmStatic
    fun forceShowGuide(): Boolean = forceGuide

    @JvmStatic
    fun getMonitorEnabled(): Boolean = monitorEnabled

    @JvmStatic
    fun getPromoAdUnit(): String = promoAdUnit

    @JvmStatic
    fun getSplashAdUnit(): String = splashAdUnit

    @JvmStatic
    fun getRewardFailedAdUnit(): String = rewardFailedAdUnit

    @JvmStatic
    fun getVideoAdUnit(): String = videoAdUnit

    /**
     * Points at the object itself, for callers that want a field rather than the `INSTANCE` of a
     * Kotlin `object`.
     */
    @JvmField val instance: DebugPrefs = this

    /**
     * The same array object as `delegatedProperties`. Initializers run in declaration order, so
     * this line must stay below that field, or it would read null.
     */
    @JvmField val properties: Array<KProperty<Any?>> = delegatedProperties

    fun isEnabled(): Boolean = enabled

    /**
     * Goes through `forceShowGuide()`, so it returns the same value, `forceGuide`.
     */
    fun isGuideForced(): Boolean = forceShowGuide()
}
