package common

import android.content.Context

/** Values of the app's default preferences file. */
object PrefUtils {

    @JvmStatic
    fun getBoolean(context: Context, key: String, default: Boolean): Boolean =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
            .getBoolean(key, default)
}
