package app.history.habitdetail

import repository.HabitRepository

import habit.reminder.ReminderManager
import app.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteHabitAction(
    private val habitId: Long,
    private val callback: suspend () -> Unit,
) {
    suspend operator fun invoke() {
        HabitRepository.deleteHabit(habitId)
        HabitRepository.deleteHabitConfigs(habitId)
        HabitRepository.resetHabitRecords(habitId)
        ReminderManager.scheduleReminder(AppUtils.getAppContext())

        withContext(Dispatchers.Main) {
            callback()
        }
    }
}
