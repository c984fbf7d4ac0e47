package app.wrapper

/** One ad unit id of a slot, with its level in the slot's list. */
open class AdUnit(@JvmField val id: String, @JvmField val level: Int)

/** Units of a banner slot: the AdMob unit, the ad manager unit and the extra network's unit. */
class BannerUnit(id: String, level: Int) : AdUnit(id, level)

class BannerManagerUnit(id: String, level: Int) : AdUnit(id, level)

class BannerExtraUnit(id: String, level: Int) : AdUnit(id, level)

/** Units of an interstitial slot, by network as for banners. */
class InterstitialUnit(id: String, level: Int) : AdUnit(id, level)

class InterstitialManagerUnit(id: String, level: Int) : AdUnit(id, level)

class InterstitialExtraUnit(id: String, level: Int) : AdUnit(id, level)
