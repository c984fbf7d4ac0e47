/*
 * Clears a habit's archived flag and stamps its update time, reschedules reminders, then runs the
 * callback on the main thread.
 */
package app.history.habitdetail

import repository.HabitRepository

import habit.reminder.ReminderManager
import app.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnarchiveHabitAction(
    private val habitId: Long,
    private val callback: suspend () -> Unit,
) {
    suspend operator fun invoke() {
        // Without a session the habit is left unchanged, yet reminders are still rescheduled and
        // the callback still runs.
        HabitRepository.daoSession?.let {
            val habitDao = it.habitDao
            val habit = habitDao.load(habitId)
            habit.isArchived = false
            habit.updateTime = System.currentTimeMillis()
            habitDao.update(habit)
        }
        ReminderManager.scheduleReminder(AppUtils.getAppContext())

        withContext(Dispatchers.Main) {
            callback()
        }
    }

    /**
     * Runs exactly the same steps as invoke.
     */
    suspend fun run() = invoke()
}
