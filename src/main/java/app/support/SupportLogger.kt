package app.support

import android.content.Context

/** Keeps the last values of the start-up diagnostics, sent along with feedback. */
object SupportLogger {

    private const val FILE = "support_log"

    @JvmStatic
    fun save(context: Context, key: String, value: String?) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun read(context: Context, key: String): String? =
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, null)
}
