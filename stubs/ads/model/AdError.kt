// Stand-in for the ad mediation SDK, not served by any registry: why a load failed.
package ads.model

class AdError(@JvmField val message: String) {
    override fun toString(): String = message
}
