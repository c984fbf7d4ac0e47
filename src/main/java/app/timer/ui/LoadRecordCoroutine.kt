/*
 * Looks up the first habit record that matches both a habit id and a record date, and hands it to
 * a callback on the main thread.
 */
package app.timer.ui

import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitRecordDao
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.HabitRepository

class LoadRecordCoroutine(
    private val habitId: Long,
    private val recordDate: Long,
    private val callback: (HabitRecord) -> Unit
) {
    suspend fun run() {
        // With no DAO session or no matching row the method returns early, so the callback is not
        // invoked in either case.
        val record = HabitRepository.daoSession?.let { session ->
            session.habitRecordDao.queryBuilder()
                .where(HabitRecordDao.Properties.HabitId.eq(habitId))
                .where(HabitRecordDao.Properties.RecordDate.eq(recordDate))
                .limit(1)
                .list()
                .firstOrNull()
        } ?: return
        // The query runs on the caller's dispatcher; only the callback is switched to Main.
        withContext(Dispatchers.Main) {
            callback.invoke(record)
        }
    }
}
