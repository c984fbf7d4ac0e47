/*
 * Deletes a habit, its configs and its records through the repository, reschedules reminders, then
 * runs the callback on the main thread.
 */
package app.history.habitdetail

import repository.HabitRepository

import habit.reminder.ReminderManager
import app.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteHabitAction(
    private val habitId: Long,
    private val callback: suspend () -> Unit,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The last argument, a continuation, is not used. */
    constructor(habitId: Long, callback: suspend () -> Unit, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(habitId, callback)

    /**
     * The scope argument is ignored, so both entry points run the same steps in the same order.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        HabitRepository.deleteHabit(habitId)
        HabitRepository.deleteHabitConfigs(habitId)
        HabitRepository.resetHabitRecords(habitId)
        ReminderManager.scheduleReminder(AppUtils.getAppContext())

        // The steps above run on whatever dispatcher invoked this action, so only the callback is
        // moved to the main thread.
        withContext(Dispatchers.Main) {
            callback()
        }
    }
}
