// Stand-in for the ad mediation SDK, not served by any registry: listener of an ad shown inside a screen; onAdClicked hands over the ad's view.
package ads.core

import ads.listener.AdListener
import ads.model.AdInfo
import android.view.View

interface AdEventListener : AdListener {
    fun onAdClicked(view: View?, info: AdInfo?)
}
