/*
 * Changes a stored habit's archived state or deletes it, then reschedules reminders with the
 * application context and runs a callback on the main dispatcher. ArchiveHabitCoroutine clears the
 * archived flag, and ActivateHabitContinuation delegates to it. ArchiveHabitContinuation sets the
 * flag, and DeleteHabitContinuation removes the habit through HabitRepository. The only shared
 * state is the static HabitRepository.daoSession.
 */
package app.habit.dialogs

import app.util.AppUtils
import repository.HabitRepository
import habit.reminder.ReminderManager
import habittracker.todolist.tickit.daily.planner.habitdata.model.Habit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class ArchiveHabitCoroutine(
    private val habitId: Long,
    private val action: suspend () -> Unit
) {
    /**
     * A null session or an unknown id skips the write but not the reminder reschedule, so
     * reminders are recomputed after every call.
     */
    suspend fun invokeSuspend() {
        val daoSession = HabitRepository.daoSession
        if (daoSession != null) {
            val habitDao = daoSession.habitDao
            val habit = habitDao.load(habitId) as Habit?
            if (habit != null) {
                // Clears the archived flag and stamps the update time; the object is then written
                // back with update rather than insert.
                habit.setIsArchived(false)
                habit.setUpdateTime(System.currentTimeMillis())
                habitDao.update(habit)
            }
        }
        ReminderManager.scheduleReminder(AppUtils.getAppContext())

        withContext(Dispatchers.Main) {
            // The wrapper invokes action inside the main-dispatcher context, so the callback
            // always runs after the database write and the reschedule.
            ArchiveHabitStepCoroutine(this@ArchiveHabitCoroutine.action).invokeSuspend()
        }
    }

    private class ArchiveHabitStepCoroutine(
        private val action: suspend () -> Unit
    ) {
        suspend fun invokeSuspend() {
            action.invoke()
        }
    }
}

/** Archives the habit, then runs [onDone] on the main thread. */
class ArchiveHabitContinuation(
    private val habitId: Long,
    private val onDone: suspend () -> Unit,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        HabitRepository.daoSession?.let { session ->
            val habit = session.habitDao.load(habitId)
            if (habit != null) {
                // Unlike ArchiveHabitCoroutine, this path sets the archived flag to true.
                habit.setIsArchived(true)
                habit.setUpdateTime(System.currentTimeMillis())
                session.habitDao.update(habit)
            }
        }
        ReminderManager.scheduleReminder(AppUtils.getAppContext())
        withContext(Dispatchers.Main) { onDone() }
    }
}

/** Brings an archived habit back, then runs [onDone] on the main thread. */
class ActivateHabitContinuation(
    private val habitId: Long,
    private val onDone: suspend () -> Unit,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reuses ArchiveHabitCoroutine, whose write clears the archived flag.
        ArchiveHabitCoroutine(habitId, onDone).invokeSuspend()
    }
}

/** Deletes the habit, then runs [onDone] on the main thread. */
class DeleteHabitContinuation(
    private val habitId: Long,
    private val onDone: suspend () -> Unit,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        HabitRepository.deleteHabit(habitId)
        // Reminders are recomputed after the delete, before switching to the main dispatcher for
        // onDone.
        ReminderManager.scheduleReminder(AppUtils.getAppContext())
        withContext(Dispatchers.Main) { onDone() }
    }
}
