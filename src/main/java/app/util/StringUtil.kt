package app.util

object StringUtil {
    @JvmStatic
    fun startsWith(value: String?, prefix: String): Boolean = value != null && value.startsWith(prefix)

    // The value with a leading prefix replaced; other values stay as they are.
    @JvmStatic
    fun replacePrefix(value: String, prefix: String, replacement: String): String =
        if (value.startsWith(prefix)) replacement + value.substring(prefix.length) else value
}
