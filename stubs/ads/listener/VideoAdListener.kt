// Stand-in for the ad mediation SDK, not served by any registry: listener of a rewarded video ad.
package ads.listener

interface VideoAdListener : AdCallback {
    fun onAdRewardEarned()
}
