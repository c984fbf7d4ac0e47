// Stand-in for the ad mediation SDK, not served by any registry: the SDK's settings store and remote ad configuration. No config server is reachable, so remote values fall back to the defaults given.
package a9

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject

object AdUtils {
    private val remote = HashMap<String, String>()

    @JvmStatic
    fun getPrefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences("ad_settings", Context.MODE_PRIVATE)

    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences = getPrefs(context)

    @JvmStatic
    fun getRemoteString(key: String, defaultValue: String): String = remote[key] ?: defaultValue

    @JvmStatic
    fun getConfigString(key: String, defaultValue: String): String = getRemoteString(key, defaultValue)

    // The ad unit order sent by the server, as JSON; "" when none arrived.
    @JvmStatic
    fun getServerConfig(context: Context): String = getPrefs(context).getString("server_config", "") ?: ""

    @JvmStatic
    fun getAdIntervalConfig(context: Context): String = getPrefs(context).getString("ad_interval_config", "") ?: ""

    @JvmStatic
    fun getConfigInt(context: Context, config: String?, key: String, defaultValue: Int): Int = try {
        JSONObject(config ?: getServerConfig(context).ifEmpty { "{}" }).optInt(key, defaultValue)
    } catch (e: Exception) {
        defaultValue
    }
}
