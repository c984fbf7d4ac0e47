/*
 * Holds one day's completion tally as finished and scheduled counts, a date value and an
 * all-finished flag, with equality over all four.
 */
package habit.stats

class DayCompletion(
    val finishedCount: Int,
    val scheduledCount: Int,
    val date: Long,
    val isAllFinished: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DayCompletion) return false

        if (this.date != other.date) return false
        if (finishedCount != other.finishedCount) return false
        if (scheduledCount != other.scheduledCount) return false
        if (isAllFinished != other.isAllFinished) return false

        return true
    }

    /**
     * Folds the Long date into an Int by xoring its high and low halves. The Boolean becomes 1231
     * or 1237, as in java.lang.Boolean, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (date xor (date ushr 32)).toInt()
        result = 31 * result + finishedCount
        result = 31 * result + scheduledCount
        result = 31 * result + (if (isAllFinished) 1231 else 1237)
        return result
    }

    /**
     * Lists date first, ahead of the counts, unlike the constructor order.
     */
    override fun toString(): String {
        return "DayCompletion(" +
            "date=$date, " +
            "finishedCount=$finishedCount, " +
            "scheduledCount=$scheduledCount, " +
            "isAllFinished=$isAllFinished" +
            ")"
    }
}
