// Stand-in for the ad mediation SDK, not served by any registry: the ad network adapter that loaders create by class name. No network is reachable: a load reports no fill and nothing is ever ready to show.
package ads.platform

import V8.AdAdapter
import Y8.MediationAdapter
import ads.model.AdError
import android.app.Activity
import android.content.Context

open class PlatformAd : MediationAdapter() {
    private var unit = ""

    fun load(activity: Activity, ad: AdAdapter, listener: MediationAdListener) {
        unit = ad.name
        listener.onAdFailed(activity, AdError("no fill: " + ad.params.adUnitId))
    }

    fun initAd(context: Context) {}

    fun isReady(): Boolean = false

    fun showIn(activity: Activity): Boolean = false

    fun release(activity: Activity?) {}

    fun onCompleted(context: Context?) {}

    fun onShown(context: Context?) {}

    fun onClicked(context: Context?) {}

    fun onFailed(context: Context?, message: String) {}

    fun getPlacement(): String = unit

    companion object {
        // The class name that ad units give for their adapter.
        @JvmField val NAME: String = PlatformAd::class.java.name
    }
}
