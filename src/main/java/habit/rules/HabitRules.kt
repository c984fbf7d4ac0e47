package habit.rules

import habit.stats.DayHabitInfo
import habittracker.todolist.tickit.daily.planner.habitdata.model.Habit
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitReminder
import java.util.Calendar

/**
 * Record status and repeat rules of habits, with the cached habits and reminders.
 * A record's status is 0 while nothing is recorded, 1 when done and 2 when skipped.
 * A repeat flag holds one bit per weekday: Monday 64, Tuesday 32, Wednesday 16,
 * Thursday 8, Friday 4, Saturday 2, Sunday 1.
 */
object HabitRules {

    // Habits that are not deleted, as last loaded by HabitRepository.reloadCache.
    @JvmField
    val habits = ArrayList<Habit>()

    // Reminders by habit id.
    @JvmField
    val reminders = HashMap<Long, HabitReminder>()

    // The cached habits and reminders under the names that the repository uses.
    val allHabits: ArrayList<Habit>
        get() = habits

    val reminderMap: HashMap<Long, HabitReminder>
        get() = reminders

    @JvmStatic
    fun isPending(status: Int): Boolean = status == 0

    @JvmStatic
    fun isFinished(status: Int): Boolean = status == 1

    // Done or skipped: the day has a record.
    @JvmStatic
    fun isCheckedIn(status: Int): Boolean = status != 0

    @JvmStatic
    fun isCheckedStatus(status: Int): Boolean = isCheckedIn(status)

    // Still counts for its day: repeats on fixed weekdays, its period goal is not yet met,
    // or it was already recorded.
    @JvmStatic
    fun isEnabled(info: DayHabitInfo): Boolean =
        info.repeatMode < 1 || info.periodFinishedDayCount < info.periodDayCountGoal || !isPending(info.habitRecord.status)

    // Neither pending nor done among the habits that count for the day.
    @JvmStatic
    fun isUnrecorded(info: DayHabitInfo): Boolean {
        val status = info.habitRecord.status
        return !((isPending(status) || isFinished(status)) && isEnabled(info))
    }

    // Whether the weekday of time is set in repeatFlag.
    @JvmStatic
    fun isRepeatDay(repeatFlag: Int, time: Long): Boolean {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        val bit = if (dayOfWeek == Calendar.SUNDAY) 1 else 1 shl (8 - dayOfWeek)
        return repeatFlag and bit != 0
    }

    // Days a week of a week goal (repeat mode 1): its flag is the one bit that DayCountChooseView
    // sets, 0b100000 for 1 day to 0b1 for 6; the edit screen shows it from here too.
    @JvmStatic
    fun countRepeatDays(repeatFlag: Int): Int = 6 - (31 - Integer.numberOfLeadingZeros(repeatFlag))

    // The rules above under the names that some callers use.
    @JvmStatic
    fun getIsFinished(status: Int): Boolean = isFinished(status)

    @JvmStatic
    fun isCompleted(status: Int): Boolean = isFinished(status)

    @JvmStatic
    fun isDueOn(repeatFlag: Int, time: Long): Boolean = isRepeatDay(repeatFlag, time)

    @JvmStatic
    fun isRepeatOnDate(repeatFlag: Int, time: Long): Boolean = isRepeatDay(repeatFlag, time)

    @JvmStatic
    fun getGoal(repeatFlag: Int): Int = countRepeatDays(repeatFlag)

    @JvmStatic
    fun getPeriodGoal(repeatFlag: Int): Int = countRepeatDays(repeatFlag)

    @JvmStatic
    fun calcRequiredCount(repeatFlag: Int): Int = countRepeatDays(repeatFlag)
}
