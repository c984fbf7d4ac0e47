/*
 * Saves a habit note draft by launching the NoteDraftSave block on the IO dispatcher in the Today
 * view model's scope, so the work is cancelled along with that view model. A null draft launches
 * nothing.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitNoteDraft
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import today.NoteDraftSave

/**
 * 保存NoteDraft
 */
class NoteDraftSaver(frag: TodayFragment) {

    @JvmField
    val fragment = frag

    fun saveNoteDraft(draft: HabitNoteDraft?) {
        draft.apply {
            if (draft != null) {
                fragment.viewModel.viewModelScope.launch(Dispatchers.IO, block = NoteDraftSave(draft))
            }
        }

    }

}
