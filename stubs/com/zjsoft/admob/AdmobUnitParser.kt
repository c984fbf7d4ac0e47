// Stand-in for the ad mediation SDK, not served by any registry: adds the AdMob units named in a server order, as AdmobOrderSorter does.
package com.zjsoft.admob

import V8.AdAdapter
import adconfig.AdConfig

object AdmobUnitParser {
    @JvmStatic
    fun addAdsFromJson(units: ArrayList<AdAdapter>, order: String, config: AdConfig?, extra: Any?) =
        AdmobOrderSorter.applyOrder(units, order, config, extra)
}
