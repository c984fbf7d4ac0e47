package text

/** Builds strings around a value, for Java callers. */
object StringConcat {
    /** [prefix] followed by [value]. */
    @JvmStatic
    fun concat(value: Any?, prefix: String?): String = HashUtils.concat(prefix, value)

    /** [value] between [prefix] and [suffix]. */
    @JvmStatic
    fun surround(value: Any?, prefix: String?, suffix: String?): String = concat(value, prefix) + suffix
}
