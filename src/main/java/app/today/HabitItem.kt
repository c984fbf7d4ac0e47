package app.today

import habit.stats.DayHabitInfo
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitRecord

/**
 * A habit row of the today list.
 */
class HabitItem(@JvmField val info: DayHabitInfo) : HabitListEntry {

    /** The row's habit, under the name some click handlers read. */
    @JvmField val habit: DayHabitInfo = info

    @JvmField val dayInfo: DayHabitInfo = info

    override val itemType: Int
        get() = 0

    /** Copy with its own record, so that a change is written without touching the shown row. */
    fun copyItem(): HabitItem {
        val r = info.habitRecord
        val record = HabitRecord(
            r.id, r.recordDate, r.habitId, r.updateTime, r.progressValue, r.targetValue, r.status,
            r.lastAddValue, r.other, r.int1, r.int2, r.float1, r.float2, r.long1, r.long2, r.long3,
            r.temp1, r.temp2, r.temp3
        )
        return HabitItem(
            DayHabitInfo(
                info.dayDate, info.habitId, info.habitType, info.habitName, info.iconKey, info.bgColorKey,
                info.dayPartType, info.configId, info.goalType, info.goalValue, info.repeatMode, info.repeatFlag,
                record, info.endPointType, info.endDayCount, info.periodDayCountGoal, info.periodFinishedDayCount
            )
        )
    }
}
