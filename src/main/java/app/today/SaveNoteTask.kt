package app.today

import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitNote
import kotlinx.coroutines.CoroutineScope
import repository.HabitRepository

/** Stores a note written in the today page's note popup. */
class SaveNoteTask(private val note: HabitNote) : suspend (CoroutineScope) -> Unit {
    // Java callers pass the continuation slot as a trailing argument.
    constructor(note: HabitNote, continuation: Any?) : this(note)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        HabitRepository.daoSession?.habitNoteDao?.insert(note)
    }
}
