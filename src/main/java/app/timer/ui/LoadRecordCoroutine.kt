package app.timer.ui

import habittracker.todolist.tickit.daily.planner.feature.timer.TimerActivity
import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitRecordDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.today.QueryBuilder
import repository.HabitRepository

class LoadRecordCoroutine(
    private val habitId: Long,
    private val recordDate: Long,
    private val callback: TimerActivity.InitViewContinuation
) {
    suspend fun run() {
        val record = HabitRepository.habitDataComponent?.let { component ->
            val builder = QueryBuilder(component.habitRecordDao)
            builder.where(HabitRecordDao.Properties.HabitId.eq(habitId))
            builder.where(HabitRecordDao.Properties.RecordDate.eq(recordDate))
            builder.limit = 1
            builder.list().firstOrNull()
        } ?: return
        withContext(Dispatchers.Main) {
            callback.invoke(record)
        }
    }
}
