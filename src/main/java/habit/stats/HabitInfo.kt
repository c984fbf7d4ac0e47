/*
 * Describes one habit's configuration as an immutable value: ids, update date, display keys, goal,
 * repeat and end-point settings, and the archived flag. equals compares all seventeen fields in
 * declaration order, and hashCode mixes the same fields with the usual multiplier of 31. Two
 * instances built from equal values are therefore interchangeable as map keys.
 */
package habit.stats

class HabitInfo(
    val habitId: Long,
    val configId: Long,
    val configUpdateDate: Long,
    val habitType: Int,
    @JvmField
    val habitName: String,
    val iconKey: Int,
    val iconType: Int,
    val bgColorKey: Int,
    val dayPartType: Int,
    @JvmField
    val goalType: Int,
    val goalValue: Float,
    val repeatMode: Int,
    val repeatFlag: Int,
    val endPointType: Int,
    val endDate: Long,
    val endDayCount: Int,
    val isArchived: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is HabitInfo) return false

        if (habitId != other.habitId) return false
        if (configId != other.configId) return false
        // Two instances with the same configId but different update dates compare unequal.
        if (configUpdateDate != other.configUpdateDate) return false
        if (habitType != other.habitType) return false
        if (habitName != other.habitName) return false
        if (iconKey != other.iconKey) return false
        if (iconType != other.iconType) return false
        if (bgColorKey != other.bgColorKey) return false
        if (dayPartType != other.dayPartType) return false
        if (goalType != other.goalType) return false
        // Uses compareTo rather than ==, which keeps equality consistent with goalValue.hashCode
        // below.
        if (goalValue.compareTo(other.goalValue) != 0) return false
        if (repeatMode != other.repeatMode) return false
        if (repeatFlag != other.repeatFlag) return false
        if (endPointType != other.endPointType) return false
        if (endDate != other.endDate) return false
        if (endDayCount != other.endDayCount) return false
        if (isArchived != other.isArchived) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (habitId xor (habitId ushr 32)).toInt()
        result = 31 * result + (configId xor (configId ushr 32)).toInt()
        // Each Long is reduced to an Int by xoring its high 32 bits into its low 32 bits.
        result = 31 * result + (configUpdateDate xor (configUpdateDate ushr 32)).toInt()
        result = 31 * result + habitType
        result = 31 * result + habitName.hashCode()
        result = 31 * result + iconKey
        result = 31 * result + iconType
        result = 31 * result + bgColorKey
        result = 31 * result + dayPartType
        result = 31 * result + goalType
        result = 31 * result + goalValue.hashCode()
        result = 31 * result + repeatMode
        result = 31 * result + repeatFlag
        result = 31 * result + endPointType
        result = 31 * result + (endDate xor (endDate ushr 32)).toInt()
        result = 31 * result + endDayCount
        // 1231 and 1237 are the values java.lang.Boolean.hashCode gives for true and false.
        result = 31 * result + if (isArchived) 1231 else 1237
        return result
    }

    /**
     * Prints all seventeen fields in declaration order.
     */
    override fun toString(): String {
        return "HabitInfo(" +
            "habitId=$habitId, " +
            "configId=$configId, " +
            "configUpdateDate=$configUpdateDate, " +
            "habitType=$habitType, " +
            "habitName=$habitName, " +
            "iconKey=$iconKey, " +
            "iconType=$iconType, " +
            "bgColorKey=$bgColorKey, " +
            "dayPartType=$dayPartType, " +
            "goalType=$goalType, " +
            "goalValue=$goalValue, " +
            "repeatMode=$repeatMode, " +
            "repeatFlag=$repeatFlag, " +
            "endPointType=$endPointType, " +
            "endDate=$endDate, " +
            "endDayCount=$endDayCount, " +
            "isArchived=$isArchived" +
            ")"
    }
}
