// Stand-in for the ad mediation SDK, not served by any registry: adds the AdMob units named in a server order. AdMob is not reachable here, so it adds none.
package com.zjsoft.admob

import V8.AdAdapter
import adconfig.AdConfig

object AdmobOrderSorter {
    @JvmStatic
    fun applyOrder(units: ArrayList<AdAdapter>, order: String, config: AdConfig?, extra: Any?) {}
}
