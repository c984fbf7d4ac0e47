// Stand-in for the ad mediation SDK, not served by any registry: the events an ad network adapter reports to its loader.
package Y8

import ads.model.AdError
import ads.model.AdInfo
import android.content.Context
import android.view.View

abstract class MediationAdapter {
    interface MediationAdListener {
        fun onAdCompleted(context: Context, info: AdInfo)
        fun onAdClosed(context: Context)
        fun onAdShown(context: Context)
        fun onAdClicked(context: Context, view: View, info: AdInfo)
        fun onAdFailed(context: Context, error: AdError)
        fun onAdRewardEarned(context: Context)
    }
}
