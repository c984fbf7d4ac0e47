package app.history.habitdetail

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitNote

internal class NoteDetailViewModel : BaseViewModel() {
    val notes = MutableLiveData<List<HabitNote>>()
}
