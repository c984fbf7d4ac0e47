/*
 * Marks one habit as archived and stamps its update time in the database, then reschedules
 * reminders, and finally runs the callback on the main thread.
 */
package app.history.habitdetail

import repository.HabitRepository

import habit.reminder.ReminderManager
import app.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ArchiveHabitAction(
    private val habitId: Long,
    private val callback: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {
    // Java callers pass the continuation slot as a trailing argument.
    constructor(habitId: Long, callback: suspend () -> Unit, continuation: Any?) : this(habitId, callback)

    /**
     * Ignores the given scope and delegates, so this action can be passed wherever a suspend block
     * taking a CoroutineScope is expected.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Without a session the update is skipped, but reminders are still rescheduled and the
        // callback still runs.
        HabitRepository.daoSession?.let {
            val habitDao = it.habitDao
            val habit = habitDao.load(habitId)
            habit.isArchived = true
            habit.updateTime = System.currentTimeMillis()
            habitDao.update(habit)
        }
        ReminderManager.scheduleReminder(AppUtils.getAppContext())
        withContext(Dispatchers.Main) {
            callback()
        }
    }
}
