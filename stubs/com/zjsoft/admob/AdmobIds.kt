// Stand-in for the ad mediation SDK, not served by any registry: adapter name of the AdMob ad units; AdMob is not reachable, so they load through the no-fill adapter.
package com.zjsoft.admob

import ads.platform.PlatformAd

object AdmobIds {
    @JvmField val adType: String = PlatformAd.NAME
    @JvmField val adapter: String = adType
}
