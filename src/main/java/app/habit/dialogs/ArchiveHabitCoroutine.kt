package app.habit.dialogs

import app.util.AppUtils
import repository.HabitRepository
import habit.reminder.ReminderManager
import habittracker.todolist.tickit.daily.planner.habitdata.model.Habit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ArchiveHabitCoroutine(
    private val habitId: Long,
    private val action: suspend () -> Unit
) {
    suspend fun invokeSuspend() {
        val daoSession = HabitRepository.daoSession
        if (daoSession != null) {
            val habitDao = daoSession.getHabitDao()
            val habit = habitDao.k(habitId) as Habit
            habit.setIsArchived(false)
            habit.setUpdateTime(System.currentTimeMillis())
            habitDao.r(habit)
        }
        ReminderManager.scheduleReminder(AppUtils.getAppContext())

        withContext(Dispatchers.Main) {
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
