package ranges

/**
 * A progression of values of type `Long`.
 */
public class LongProgression
public constructor(start: Long, endInclusive: Long) : Iterable<Long> {
    /**
     * First element in progression
     */
    public val first: Long = start

    /**
     * Maximum value in progression
     */
    public val last: Long

    /**
     * Number by which each next value in progression is increased
     */
    public val step: Long = 1L


    init {
        var l = endInclusive
        // Align the last element with the step.
        if (start < l) {
            // With a step of one every remainder is 0, so last stays endInclusive. For example, 3
            // to 10 gives last 10.
            val endRem = l % 1L
            val endMod = if (endRem < 0L) endRem + 1L else endRem
            val startRem = start % 1L
            val startMod = if (startRem < 0L) startRem + 1L else startRem
            val diffRem = (endMod - startMod) % 1L
            l -= if (diffRem < 0L) diffRem + 1L else diffRem
        }
        this.last = l
    }

    override fun equals(other: Any?): Boolean =
            other is LongProgression && (first > last && other.first > other.last || first == other.first && last == other.last)

    // Each Long is folded to an Int by XOR-ing its high and low 32 bits. All empty progressions
    // share -1, which matches equals.
    override fun hashCode(): Int =
            if (first > last) -1 else (31 * (first.toInt() xor (first.ushr(32)).toInt()) + ((last.toInt() xor (last.ushr(32)).toInt())))

    override fun toString(): String = "$first..$last"

    override operator final fun iterator(): Iterator<Long> = LongProgressionIterator(first, last, step)
}
