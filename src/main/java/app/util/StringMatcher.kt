package app.util

/** Text helpers for Java callers. */
object StringMatcher {
    /** The text without leading and trailing whitespace. */
    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()
}
