// Stand-in for the ad mediation SDK, not served by any registry: what an ad event is about.
package ads.model

class AdInfo(@JvmField val adUnit: String = "")
