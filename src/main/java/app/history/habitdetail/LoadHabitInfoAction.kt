/*
 * Loads a habit's detail and, only if one is found, copies its archived flag into isFirstLoad and
 * posts it; a missing habit leaves both untouched.
 */
package app.history.habitdetail

import repository.HabitRepository

class LoadHabitInfoAction(
    private val habitId: Long,
    private val viewModel: HabitDetailViewModel
) {
    operator fun invoke() {
        val item = HabitRepository.getHabitDetail(habitId)
        if (item != null) {
            viewModel.isFirstLoad = item.isArchived
            viewModel.habitInfo.postValue(item)
        }
    }
}
