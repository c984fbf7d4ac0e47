/*
 * Pairs a count of finished-or-skipped entries with the date of the last record, and compares and
 * hashes by both.
 */
package habit.stats

class FinishOrSkipInfo(
    val finishOrSkipCount: Int,
    val lastRecordDate: Long,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FinishOrSkipInfo) return false

        if (finishOrSkipCount != other.finishOrSkipCount) return false
        if (lastRecordDate != other.lastRecordDate) return false

        return true
    }

    /**
     * For example, with a count of 2 and a date of 0 the result is 31 * 2 + 0 = 62.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + finishOrSkipCount
        result = 31 * result + (lastRecordDate xor (lastRecordDate ushr 32)).toInt()
        return result
    }

    override fun toString(): String {
        return "FinishOrSkipInfo(" +
            "finishOrSkipCount=$finishOrSkipCount, " +
            "lastRecordDate=$lastRecordDate" +
            ")"
    }
}
