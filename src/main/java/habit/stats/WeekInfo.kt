/*
 * Holds a start and end time as Longs, both defaulting to 0, so WeekInfo() equals any other
 * instance built without arguments.
 */
package habit.stats

class WeekInfo(
    val startTime: Long = 0L,
    val endTime: Long = 0L,
) {
    // The last millisecond of the week under the name that the repository uses.
    val end: Long
        get() = endTime

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is WeekInfo) return false

        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (startTime xor (startTime ushr 32)).toInt()
        // The operands are swapped relative to the line above, but xor is commutative. For endTime
        // 4294967296, ushr 32 gives 1, the xor gives 4294967297, and toInt gives 1.
        result = 31 * result + (((endTime ushr 32)) xor endTime).toInt()
        return result
    }

    override fun toString(): String = "WeekInfo(" +
        "startTime=$startTime, " +
        "endTime=$endTime" +
        ")"
}
