// Stand-in for the ad mediation SDK, not served by any registry: one ad unit: the adapter class that loads it, its name and its request.
package V8

import T2.AdRequestParams

class AdAdapter(@JvmField val className: String, @JvmField val name: String, @JvmField val params: AdRequestParams)
