package app.support

import android.content.Context

/** Keeps the last values of the start-up diagnostics, sent along with feedback. */
object SupportLogger {

    private const val FILE = "support_log"

    @JvmStatic
    fun save(context: Context, key: String, value: String?) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    /** Writes a diagnostic line to logcat at the given priority ([android.util.Log.INFO], ...). */
    @JvmStatic
    fun log(priority: Int, tag: String?, msg: String?) {
        android.util.Log.println(priority, if (tag.isNullOrEmpty()) FILE else tag, msg.toString())
    }

    @JvmStatic
    fun read(context: Context, key: String): String? =
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, null)
}
