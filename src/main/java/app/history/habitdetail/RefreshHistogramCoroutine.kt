/*
 * Posts the habit's latest calendar weeks, with no selected item and period 3.
 */
package app.history.habitdetail

import repository.HabitRepository

internal suspend fun HabitDetailViewModel.refreshHistogramCoroutine(
    habitId: Long,
) {
    val result = HabitRepository.buildHabitCalendar(null, 3, habitId)
    this.histogramItems.postValue(result)
}
