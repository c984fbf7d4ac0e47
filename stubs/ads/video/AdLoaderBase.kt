// Stand-in for the ad mediation SDK, not served by any registry: the state a loader keeps while it walks its list of ad units.
package ads.video

import ads.request.AdCollection
import android.content.Context

abstract class AdLoaderBase {
    @JvmField var gamePlaying = false
    @JvmField var adIndex = 0
    @JvmField var adList: AdCollection? = null

    // Ad removal is bought through the store, which answers unpaid here.
    fun isAdRemoved(context: Context): Boolean = false

    fun resetRequest() {}

    fun finishRequest(context: Context?) {
        adList = null
    }
}
