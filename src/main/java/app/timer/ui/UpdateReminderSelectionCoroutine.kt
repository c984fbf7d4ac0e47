/*
 * Marks as selected only the template whose key equals selectedIndex and clears the rest, changing
 * the shared templates in place. It then posts them all; if no key matches, none is selected.
 */
package app.timer.ui

import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils

class UpdateReminderSelectionCoroutine(
    private val viewModel: TimerReminderViewModel,
    private val selectedIndex: Int
) {
    suspend fun run() {
        val templates = PellaVoUtils.habitTemplatesById
        templates.forEach { (index, template) ->
            template.selected = index == selectedIndex
        }
        // postValue is used because this runs on an IO thread.
        viewModel.habitsLiveData.postValue(templates.values.toList())
    }
}
