package ranges

/**
 * Implements iteration of Int values over a range with given step.
 *
 * @param first First element in progression
 * @param last Last element in progression
 * @param step Number by which each next value in progression is increased
 */
internal class IntProgressionIterator(first: Int, last: Int, private val step: Int) : IntIterator() {
    private val finalElement = last
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    /**
     * An empty progression starts at finalElement so that the first nextInt call throws.
     */
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // Stopping on an exact match with last means next += step never runs at last. This avoids
        // overflow when last is Int.MAX_VALUE.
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
