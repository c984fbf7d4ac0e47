// Stand-in for the ad mediation SDK, not served by any registry: loader of an ad shown inside a screen. No ad network is reachable, so every load reports no fill.
package ads.video

import ads.model.AdError
import ads.request.AdCollection
import android.app.Activity

class RewardedAd {
    fun load(activity: Activity, collection: AdCollection, paused: Boolean) {
        collection.listener?.onAdFailed(AdError("no fill"))
    }

    fun release(activity: Activity?) = destroy(activity)

    fun destroy(activity: Activity?) {
    }
}
