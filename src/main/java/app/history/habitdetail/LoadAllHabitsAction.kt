/*
 * Reads every record of one habit and posts them, sorted by date, to the view model through
 * postValue.
 */
package app.history.habitdetail

import repository.HabitRepository

class LoadAllHabitsAction(
    private val habitId: Long,
    private val viewModel: HabitDetailViewModel
) {
    operator fun invoke() {
        val data = HabitRepository.getHabitRecords(habitId)
        // Oldest day first, as the calendar expects
        viewModel.habitInfoItems.postValue(data.sortedBy { it.date })
    }
}
