// Stand-in for the ad mediation SDK, not served by any registry: a full-screen ad loader. No ad network is reachable, so every load reports no fill.
package ads.video

import ads.model.AdError
import ads.request.AdCollection
import android.app.Activity

class InterstitialAd {
    @JvmField var instance: FullAdInstance? = null

    fun load(activity: Activity, collection: AdCollection, paused: Boolean) {
        collection.listener?.onAdFailed(AdError("no fill"))
    }

    fun destroy(activity: Activity?) {
        instance = null
    }
}
