package ranges

/**
 * Implements iteration of Char values over supplied range with given step.
 *
 * @param first First element in progression
 * @param last Last element in progression
 * @param step Number by which each next value in progression is increased
 */
internal class CharProgressionIterator(first: Char, last: Char, private val step: Int) : CharIterator() {
    private val finalElement = last.code
    /**
     * Empty when the start lies beyond last in the step's direction. With step 1, 'b' to 'a' is
     * empty.
     */
    private var hasNext: Boolean = if (step > 0) first.code <= last.code else first.code >= last.code
    private var next = if (hasNext) first.code else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        // The iterator stops by matching last exactly instead of comparing past it, so next never
        // steps beyond last.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value.toChar()
    }
}
