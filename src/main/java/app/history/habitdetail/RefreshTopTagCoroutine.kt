/*
 * Builds an insertion-ordered map of a habit's detail tags (type, frequency, optional reminder
 * time and goal) and posts it to habitInfoMap. Labels come from the given activity's resources,
 * and the reminder is read through the session's reminder DAO.
 */
package app.history.habitdetail



import text.StringDecoder
import app.session.IapManager
import repository.HabitRepository
import repository.QueryBuilder
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.feature.history.HabitDetailActivity
import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitReminderDao
import java.text.DecimalFormat
import app.measurement.PermissionFlagsHelpers as PermissionFlagsHelper
import habit.rules.HabitRules
import app.support.StringUtils

internal suspend fun HabitDetailViewModel.refreshTopTagCoroutine(
    habitId: Long,
    activity: HabitDetailActivity,
) {
    val habit = HabitRepository.getHabitDetail(habitId)
    // A missing habit posts an empty map, so observers drop earlier tags.
    if (habit == null) {
        habitInfoMap.postValue(emptyMap())
        return
    }
    val tags = linkedMapOf<String, String>()

    val targetKey = StringDecoder.decode("", "")
    // Types 1 to 4 each map to their own string; any other value, including 0, falls back to
    // time_daily.
    val targetValue = when (habit.habitType) {
        1 -> activity.getString(R.string.count_daily)
        2 -> activity.getString(R.string.build)
        3 -> activity.getString(R.string.quit)
        4 -> activity.getString(R.string.abstain)
        else -> activity.getString(R.string.time_daily)
    }
    tags[targetKey] = targetValue

    val frequencyKey = StringDecoder.decode("", "")
    val repeatFlag = habit.repeatFlag
    // Repeat mode 1 counts the days set in repeatFlag for the weekly-times text; every other mode
    // describes the flags themselves.
    val frequencyValue = if (habit.repeatMode == 1) {
        activity.getString(R.string.times_weekly, HabitRules.countRepeatDays(repeatFlag).toString())
    } else {
        PermissionFlagsHelper.describeFlags(repeatFlag, activity)
    }
    tags[frequencyKey] = frequencyValue

    val hasReminder = HabitRepository.daoSession?.let {
        QueryBuilder(it.habitReminderDao)
            .where(HabitReminderDao.Properties.HabitId.eq(habitId))
            .list()
    }
    // When several reminders exist, only the first one returned is shown; a null session or no
    // rows leaves the reminder entry out.
    val reminder = if (!hasReminder.isNullOrEmpty()) {
        hasReminder.first()
    } else {
        null
    }

    if (reminder != null ) {
        val decimalFormat = DecimalFormat(StringDecoder.decode("", ""))
        val hour = decimalFormat.format(reminder.hour)
        val minutes = decimalFormat.format(reminder.minute)
        tags[StringDecoder.decode("", "")] = "$hour:$minutes"
    }

    val noteKey = StringDecoder.decode("", "")
    // Goal type 1 formats the value with a unit, type 2 uses the time string, and others store an
    // empty string.
    val noteValue = when (habit.goalType) {
        1 -> StringUtils.formatWithUnit(
            activity,
            " ",
            habit.goalValue.toInt(),
        )

        2 -> activity.getString(R.string.time, habit.goalValue.toInt().toString())
        else -> ""
    }
    tags[noteKey] = noteValue

    habitInfoMap.postValue(tags)
}
