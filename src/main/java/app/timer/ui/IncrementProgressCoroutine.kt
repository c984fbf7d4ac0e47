/*
 * Adds one to the activity's habit record progress, sets its target to the activity's speed and
 * writes the record back. A null record skips everything, and a missing DAO session skips only the
 * write.
 */
package app.timer.ui

import habittracker.todolist.tickit.daily.planner.feature.timer.TimerActivity
import repository.HabitRepository

class IncrementProgressCoroutine(
    private val activity: TimerActivity
) {
    suspend fun run() {
        val record = activity.habitRecord ?: return
        record.setProgressValue(
            record.getProgressValue() + 1
        )
        record.setTargetValue(activity.speed)
        HabitRepository
            .daoSession
            ?.habitRecordDao
            ?.update(record)
    }
}
