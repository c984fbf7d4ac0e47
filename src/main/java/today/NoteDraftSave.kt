package today

import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitNoteDraft
import kotlinx.coroutines.CoroutineScope
import repository.HabitRepository

/** Stores the draft of a note, replacing the earlier draft of the same key. */
class NoteDraftSave(private val draft: HabitNoteDraft) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        HabitRepository.daoSession?.habitNoteDraftDao?.insertOrReplace(draft)
    }
}
