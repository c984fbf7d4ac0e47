/*
 * Sets the activity's habit record progress and target both to the current speed and its status to
 * 1, then writes it through the data component's DAO. A null record skips every step.
 */
package app.timer.ui

import habittracker.todolist.tickit.daily.planner.feature.timer.TimerActivity
import repository.HabitRepository

class SaveTimerRecordCoroutine(
    private val activity: TimerActivity
) {
    suspend fun run() {
        activity.habitRecord?.setProgressValue(activity.speed)
        activity.habitRecord?.setTargetValue(activity.speed)
        activity.habitRecord?.setStatus(1)
        activity.habitRecord?.let {
            HabitRepository.habitDataComponent?.habitRecordDao?.update(it)
        }
    }
}
