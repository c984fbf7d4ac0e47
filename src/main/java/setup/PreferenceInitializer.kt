package setup

import android.content.Context
import a9.AdUtils

/** Writes the default values of the server config settings, on the first start. */
object PreferenceInitializer {

    @JvmStatic
    fun initDefaults(context: Context) {
        AdUtils.getPrefs(context).edit()
            .putString("server_url", "")
            .putInt("update_interval", 5)
            .putInt("update_later_count", 0)
            .putInt("update_version", 0)
            .apply()
    }
}
