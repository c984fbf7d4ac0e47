// Stand-in for the ad mediation SDK, not served by any registry: adapter name of the ad manager units; the network is not reachable, so they load through the no-fill adapter.
package app.ads

import ads.platform.PlatformAd

object BannerIds {
    @JvmField val adType: String = PlatformAd.NAME
    @JvmField val adapter: String = adType
}
