package ranges

/**
 * Implements iteration of Long values over a range with given step.
 *
 * @param first First element in progression
 * @param last Last element in progression
 * @param step Number by which each next value in progression is increased
 */
internal class LongProgressionIterator(first: Long, last: Long, private val step: Long) : LongIterator() {
    private val finalElement = last
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    /**
     * An empty progression starts at finalElement so that the first nextLong call throws.
     */
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextLong(): Long {
        val value = next
        // Stopping on an exact match with last means next is never advanced past it. This avoids
        // overflow when last is Long.MAX_VALUE.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
