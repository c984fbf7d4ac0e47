// Stand-in for the ad mediation SDK, not served by any registry: adds the units of the SDK's own ad network named in a server order. That network is not reachable here, so it adds none.
package adranking

import V8.AdAdapter
import adconfig.AdConfig
import android.content.Context

object AdRanker {
    @JvmStatic
    fun applyOrder(context: Context, units: ArrayList<AdAdapter>, order: String, config: AdConfig?, extra: Any?) {}

    @JvmStatic
    fun rank(context: Context, units: ArrayList<AdAdapter>, order: String, config: AdConfig?, extra: Any?) =
        applyOrder(context, units, order, config, extra)
}
