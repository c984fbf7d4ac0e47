/*
 * Pairs a total count with a count of unfinished items.
 */
package habit.reminder

data class ReminderHabitInfo(
    val allCount: Int,
    val unFinishedCount: Int,
)
