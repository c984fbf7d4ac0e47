/*
 * Carries one habit's settings and its HabitRecord for a single day, together with two mutable
 * period counters. Read-only properties expose some of these values under other names. equals and
 * hashCode cover all seventeen constructor values, including the two mutable ones, so changing a
 * counter changes both results.
 */
package habit.stats

import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitRecord

class DayHabitInfo(
    @JvmField
    val dayDate: Long,
    @JvmField
    val habitId: Long,
    @JvmField
    val habitType: Int,
    @JvmField
    val habitName: String,
    val iconKey: Int,
    val bgColorKey: Int,
    val dayPartType: Int,
    val configId: Long,
    @JvmField
    val goalType: Int,
    @JvmField
    val goalValue: Float,
    val repeatMode: Int,
    val repeatFlag: Int,
    @JvmField
    val habitRecord: HabitRecord,
    val endPointType: Int,
    val endDayCount: Int,
    var periodDayCountGoal: Int,
    var periodFinishedDayCount: Int
) {
    // The day's record under the name that some callers use.
    val record: HabitRecord
        get() = habitRecord

    /**
     * name and target read habitName and goalValue on each access, so they always agree with them.
     */
    val name: String get() = habitName

    val target: Float get() = goalValue

    /**
     * Reads configId, not habitId.
     */
    val id: Long get() = configId

    /** The habit type, as the habit popup's main button reads it (1: timer habit). */
    @JvmField
    val mode: Int = habitType

    /** The goal type, as the today guide reads it (1: a count of times). */
    @JvmField
    val frequency: Int = goalType

    /**
     * Because periodDayCountGoal and periodFinishedDayCount are var and take part here, changing
     * either while the object is a HashMap key or in a HashSet breaks lookups.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DayHabitInfo) return false

        if (dayDate != other.dayDate) return false
        if (habitId != other.habitId) return false
        if (habitType != other.habitType) return false
        if (habitName != other.habitName) return false
        if (iconKey != other.iconKey) return false
        if (bgColorKey != other.bgColorKey) return false
        if (dayPartType != other.dayPartType) return false
        if (configId != other.configId) return false
        if (goalType != other.goalType) return false
        // An explicit compareTo on Float uses total ordering, which stays consistent with the
        // Float hashCode used below.
        if (goalValue.compareTo(other.goalValue) != 0) return false
        if (repeatMode != other.repeatMode) return false
        if (repeatFlag != other.repeatFlag) return false
        // Delegates to HabitRecord.equals, so the result depends on how that class defines
        // equality.
        if (habitRecord != other.habitRecord) return false
        if (endPointType != other.endPointType) return false
        if (endDayCount != other.endDayCount) return false
        if (periodDayCountGoal != other.periodDayCountGoal) return false
        if (periodFinishedDayCount != other.periodFinishedDayCount) return false

        return true
    }

    /**
     * Long fields are folded by xoring their high and low halves before each step of multiplying
     * by 31.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (dayDate xor (dayDate ushr 32)).toInt()
        result = 31 * result + (habitId xor (habitId ushr 32)).toInt()
        result = 31 * result + habitType
        result = 31 * result + habitName.hashCode()
        result = 31 * result + iconKey
        result = 31 * result + bgColorKey
        result = 31 * result + dayPartType
        result = 31 * result + (configId xor (configId ushr 32)).toInt()
        result = 31 * result + goalType
        result = 31 * result + goalValue.hashCode()
        result = 31 * result + repeatMode
        result = 31 * result + repeatFlag
        result = 31 * result + habitRecord.hashCode()
        result = 31 * result + endPointType
        result = 31 * result + endDayCount
        result = 31 * result + periodDayCountGoal
        result = 31 * result + periodFinishedDayCount
        return result
    }

    /**
     * Prints every constructor value in declaration order, with habitRecord rendered by its own
     * toString.
     */
    override fun toString(): String {
        return "DayHabitInfo(" +
            "dayDate=$dayDate, " +
            "habitId=$habitId, " +
            "habitType=$habitType, " +
            "habitName=$habitName, " +
            "iconKey=$iconKey, " +
            "bgColorKey=$bgColorKey, " +
            "dayPartType=$dayPartType, " +
            "configId=$configId, " +
            "goalType=$goalType, " +
            "goalValue=$goalValue, " +
            "repeatMode=$repeatMode, " +
            "repeatFlag=$repeatFlag, " +
            "habitRecord=$habitRecord, " +
            "endPointType=$endPointType, " +
            "endDayCount=$endDayCount, " +
            "periodDayCountGoal=$periodDayCountGoal, " +
            "periodFinishedDayCount=$periodFinishedDayCount" +
            ")"
    }
}
