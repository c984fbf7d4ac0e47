package app.history.habitdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import repository.HabitRepository
import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitNoteDao
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitNote
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import query.QueryBuilder
import habit.stats.DayCompletion
import habit.stats.HabitInfo
import habit.stats.WeekHistogramInfo

internal class HabitDetailViewModel : BaseViewModel() {
    var refreshHistogramFlag = 0
    val habitInfo = MutableLiveData<HabitInfo>()
    val habitInfoMap = MutableLiveData<Map<String, String>>()
    val habitInfoPairs = MutableLiveData<List<Pair<String, String>>>()
    val habitInfoItems = MutableLiveData<List<DayCompletion>>()
    val histogramItems = MutableLiveData<List<WeekHistogramInfo>>()
    val notes = MutableLiveData<List<HabitNote>>()
    var isFirstLoad: Boolean = true

    fun refreshNote(habitId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val notes = HabitRepository.daoSession?.let {
                QueryBuilder(it.habitNoteDao)
                    .where(HabitNoteDao.Properties.IsDelete.eq(false))
                    .where(HabitNoteDao.Properties.HabitId.eq(habitId))
                    .orderDesc(HabitNoteDao.Properties.CreateTime)
                    .list()
            }.orEmpty()
            this@HabitDetailViewModel.notes.postValue(notes)
        }
    }

}
