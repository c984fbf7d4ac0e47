// Stand-in for the ad mediation SDK, not served by any registry: the ordered list of ad units to try and the listener told of the outcome.
package ads.request

import V8.AdAdapter
import ads.listener.AdListener

class AdCollection @JvmOverloads constructor(@JvmField val listener: AdListener? = null) : ArrayList<AdAdapter>()
