package cf

import app.session.IapManager

// The hidden-string call under the name that the reminder and picker files use.
object Utils {
    @JvmStatic
    fun decode(input: String, serial: String): String = IapManager.decodeString(input, serial)

    /** A lazy value made by [initializer], as kotlin.lazy. */
    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)
}
