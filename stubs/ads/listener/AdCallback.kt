// Stand-in for the ad mediation SDK, not served by any registry: listener of a full-screen ad.
package ads.listener

import ads.model.AdInfo

interface AdCallback : AdListener {
    fun onAdLoaded(info: AdInfo?)
    fun onAdClosed()
}
