package ranges

/**
 * Returns a range from this value up to but not including [to].
 *
 * Returns an empty range if [to] is less than or equal to [Int.MIN_VALUE].
 */
public infix fun Int.until(to: Int): IntRanges {
    // to - 1 would wrap to Int.MAX_VALUE here. For example, 0 until 5 gives 0..4.
    if (to <= Int.MIN_VALUE) return IntRanges.EMPTY
    return IntRanges(this, to - 1, 1)
}
