/*
 * Soft-deletes a note by setting its delete flag and update time and saving it, then asks the view
 * model to reload the habit's notes.
 */
package app.history.habitdetail

import repository.HabitRepository

import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitNote

class DeleteNoteAction(
    private val note: HabitNote,
    private val viewModel: HabitDetailViewModel,
    private val habitId: Long
) {
    operator fun invoke() {
        note.isDelete = true
        note.updateTime = System.currentTimeMillis()
        HabitRepository.daoSession?.habitNoteDao?.update(note)
        viewModel.refreshNote(habitId)
    }
}
