// Stand-in for the ad mediation SDK, not served by any registry: an ad unit id with its extra request settings.
package T2

import android.os.Bundle

class AdRequestParams(@JvmField val adUnitId: String) {
    @JvmField val extras = Bundle()
    val bundle: Bundle get() = extras
}
