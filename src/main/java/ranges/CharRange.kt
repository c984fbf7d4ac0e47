/*
 * An inclusive char range in which all empty ranges (first > last) are equal and hash to -1;
 * toString gives, for example, "a..z".
 */
package ranges

public class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive) {

    override fun equals(other: Any?): Boolean =
            other is CharRange && (first == other.first && last == other.last || first > last && other.first > other.last)

    override fun hashCode(): Int =
            if (first > last) -1 else (31 * first.code + last.code)

    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type Char. */
        val EMPTY: CharRange = CharRange('\u0001', '\u0000')
    }
}
