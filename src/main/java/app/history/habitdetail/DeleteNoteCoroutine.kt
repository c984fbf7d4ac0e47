/*
 * Soft-deletes a habit note by flagging and timestamping it, then republishes the habit's
 * remaining notes to a NoteDetailViewModel. The row update runs on the calling thread before an IO
 * coroutine re-queries, so the posted list already excludes that note.
 */
package app.history.habitdetail

import androidx.lifecycle.viewModelScope
import repository.HabitRepository
import repository.QueryBuilder
import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitNoteDao
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitNote
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun NoteDetailViewModel.deleteNoteCoroutine(note: HabitNote, habitId: Long) {
    note.isDelete = true
    note.updateTime = System.currentTimeMillis()
    // Skipped when the session or DAO is null, but the in-memory note stays flagged either way.
    HabitRepository.daoSession?.habitNoteDao?.update(note)
    viewModelScope.launch(Dispatchers.IO) {
        val notes = HabitRepository.daoSession?.let {
            QueryBuilder(it.habitNoteDao)
                .where(HabitNoteDao.Properties.IsDelete.eq(false))
                .where(HabitNoteDao.Properties.HabitId.eq(habitId))
                .orderDesc(HabitNoteDao.Properties.CreateTime)
                .list()
        }.orEmpty()
        this@deleteNoteCoroutine.notes.postValue(notes)
    }
}

/** Deletes a note as a job that a coroutine launcher runs. */
class DeleteNoteCoroutine(
    private val note: HabitNote,
    private val viewModel: NoteDetailViewModel,
    private val habitId: Long
) {
    /**
     * Ignores the continuation and returns Unit as soon as the update is done and the reload is
     * launched.
     */
    fun run(continuation: kotlin.coroutines.Continuation<Unit>): Any? {
        viewModel.deleteNoteCoroutine(note, habitId)
        return Unit
    }
}
