/*
 * Loads a habit's notes on the IO dispatcher and publishes them through notes; the delete
 * extension in this package posts to the same field.
 */
package app.history.habitdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitNoteDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.HabitRepository
import base.BaseViewModel
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitNote

class NoteDetailViewModel : BaseViewModel() {
    val notes = MutableLiveData<List<HabitNote>>()

    /** Loads the habit's notes that are not deleted, newest first. */
    fun loadNoteData(habitId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            // Uses the DAO's own queryBuilder with the same filters as the delete path; a null
            // session gives an empty list, which is still posted.
            val list = HabitRepository.daoSession?.let {
                it.habitNoteDao.queryBuilder()
                    .where(HabitNoteDao.Properties.IsDelete.eq(false))
                    .where(HabitNoteDao.Properties.HabitId.eq(habitId))
                    .orderDesc(HabitNoteDao.Properties.CreateTime)
                    .list()
            }.orEmpty()
            notes.postValue(list)
        }
    }
}
