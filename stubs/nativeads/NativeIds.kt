// Stand-in for the ad mediation SDK, not served by any registry: adapter name of the default native units; the network is not reachable, so they load through the no-fill adapter.
package nativeads

import ads.platform.PlatformAd

object NativeIds {
    @JvmField val adType: String = PlatformAd.NAME
}
