/*
 * Posts the habit's detail to habitInfo; a null lookup posts nothing, so the previous value stays.
 */
package app.history.habitdetail

import repository.HabitRepository

internal suspend fun StatisticsViewModel.getHabitInfoCoroutine(
    habitId: Long,
) {
    val result = HabitRepository.getHabitDetail(habitId)
    if (result != null) {
        habitInfo.postValue(result)
    }
}
