// Stand-in for the ad mediation SDK, not served by any registry: adapter names per ad format; no network is reachable, so every format loads through the no-fill adapter.
package ads.parser

import ads.platform.PlatformAd

object InterstitialIds {
    @JvmField val adType: String = PlatformAd.NAME
    @JvmField val adapter: String = adType
    @JvmField val NATIVE: String = PlatformAd.NAME
    @JvmField val NATIVE_BANNER: String = PlatformAd.NAME
    @JvmField val NATIVE_BANNER_NBN: String = PlatformAd.NAME
    @JvmField val BANNER: String = PlatformAd.NAME
    @JvmField val INTERSTITIAL: String = PlatformAd.NAME
    @JvmField val VIDEO: String = PlatformAd.NAME
}
