package ranges

import Aa.CrashReporter

public open class CharProgression
/**
 * Creates CharProgression within the specified bounds with a step of one.
 *
 * @param start First element in progression
 * @param endInclusive Maximum value in progression
 * @see CharProgressionIterator
 */
public constructor(start: Char, endInclusive: Char) : Iterable<Char> {

    /**
     * First element in progression
     */
    public val first: Char = start

    /**
     * Maximum value in progression
     */
    public val last: Char = CrashReporter.lastElement(start.code, endInclusive.code, 1).toChar()

    /**
     * Number by which each next value in progression is increased
     */
    public val step: Int = 1

    // Iteration runs from first up to last in steps of one and yields nothing when first is
    // greater than last.
    override final operator fun iterator(): Iterator<Char> = CharProgressionIterator(first, last, step)
}
