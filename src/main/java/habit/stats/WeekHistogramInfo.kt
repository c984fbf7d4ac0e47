/*
 * Groups a month start, its year-month label, one week's range and that week's DayCompletion
 * entries under value equality. The timestamp and dateRange properties return the same values
 * under other names.
 */
package habit.stats

class WeekHistogramInfo(
    val monthStartTime: Long,
    val yearMonth: String,
    val weekInfo: WeekInfo,
    val dayCompletionList: ArrayList<DayCompletion>,
) {
    // The month start and the week under the names that the repository uses.
    val timestamp: Long
        get() = monthStartTime

    /**
     * Returns the same WeekInfo instance that weekInfo holds.
     */
    val dateRange: WeekInfo
        get() = weekInfo

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is WeekHistogramInfo) return false

        if (monthStartTime != other.monthStartTime) return false
        if (yearMonth != other.yearMonth) return false
        if (weekInfo != other.weekInfo) return false
        // ArrayList equality compares elements in order using DayCompletion.equals, so the same
        // days in another order are unequal.
        if (dayCompletionList != other.dayCompletionList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (monthStartTime xor (monthStartTime ushr 32)).toInt()
        result = 31 * result + yearMonth.hashCode()
        result = 31 * result + weekInfo.hashCode()
        // The list hash depends on each element's hash and on their order, matching the equality
        // above.
        result = 31 * result + dayCompletionList.hashCode()
        return result
    }

    override fun toString(): String {
        return "WeekHistogramInfo(" +
            "monthStartTime=$monthStartTime, " +
            "yearMonth=$yearMonth" +
            "$weekInfo, " +
            "dayCompletionList=$dayCompletionList" +
            ")"
    }
}
