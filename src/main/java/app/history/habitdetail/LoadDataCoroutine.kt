/*
 * Builds calendar weeks for the habit from the selected week and the view model's period, and
 * posts them to histogramItems.
 */
package app.history.habitdetail

import repository.HabitRepository
import habit.stats.WeekHistogramInfo

internal suspend fun StatisticsViewModel.loadDataCoroutine(
    selectedItem: WeekHistogramInfo?,
    habitId: Long,
) {
    val result = HabitRepository.buildHabitCalendar(
        selectedItem,
        period,
        habitId,
    )
    this.histogramItems.postValue(result)
}
