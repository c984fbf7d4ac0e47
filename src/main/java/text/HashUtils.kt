package text

// Joins a string and a value into one string ("null" for a missing part).
object HashUtils {
    @JvmStatic
    fun concat(first: String?, second: Any?): String = first + second

    @JvmStatic
    fun join(first: String?, second: Any?): String = concat(first, second)

    @JvmStatic
    fun appendSuffix(first: String?, second: Any?): String = concat(first, second)
}
