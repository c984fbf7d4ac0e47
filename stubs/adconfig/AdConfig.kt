// Stand-in for the ad mediation SDK, not served by any registry: how native ads are laid out and started.
package adconfig

class AdConfig {
    @JvmField var layoutId = 0
    @JvmField var initOptions: InitOptions? = null
    val flagHolder: InitOptions? get() = initOptions

    class InitOptions(@JvmField val skipInit: Boolean) {
        val enabled: Boolean get() = skipInit
    }
}
