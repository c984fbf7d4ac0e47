/*
 * Backs the habit detail screen with LiveData fields that the screen observes directly or through
 * alias getters. Each load or action method launches its work on viewModelScope with
 * Dispatchers.IO, so results reach the fields with postValue. Notes are queried inline, while
 * other work goes to extension functions or to action objects that are built and invoked at once.
 * The archive, activate, delete and reset methods only pass the caller's suspend callback through.
 */
package app.history.habitdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import repository.HabitRepository
import repository.QueryBuilder
import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitNoteDao
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitNote
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import habit.stats.DayCompletion
import habit.stats.HabitInfo
import habit.stats.WeekHistogramInfo
import habittracker.todolist.tickit.daily.planner.feature.history.HabitDetailActivity

class HabitDetailViewModel : BaseViewModel() {
    /**
     * A plain counter exposed as shareData; nothing here changes it.
     */
    var refreshHistogramFlag = 0
    val habitInfo = MutableLiveData<HabitInfo>()
    val habitInfoMap = MutableLiveData<Map<String, String>>()
    val habitInfoPairs = MutableLiveData<List<Pair<String, String>>>()
    val habitInfoItems = MutableLiveData<List<DayCompletion>>()
    val histogramItems = MutableLiveData<List<WeekHistogramInfo>>()
    val notes = MutableLiveData<List<HabitNote>>()
    var isFirstLoad: Boolean = true

    // The names the detail screen reads these under
    val cardInfoData get() = habitInfo
    val tagInfoData get() = habitInfoMap
    /**
     * The pairing crosses over: histogramData returns habitInfoPairs and habitData returns
     * histogramItems, so loadHistogram results arrive through habitData.
     */
    val histogramData get() = habitInfoPairs
    val calendarData get() = habitInfoItems
    val habitData get() = histogramItems
    val noteData get() = notes
    /**
     * Reads isFirstLoad on each access, so it reflects later assignments to that var; shareData
     * does the same for refreshHistogramFlag.
     */
    val isArchived get() = isFirstLoad
    val shareData get() = refreshHistogramFlag

    fun loadNotes(habitId: Long) = refreshNote(habitId)

    /**
     * Reads this habit's notes that are not flagged deleted, newest creation time first; with no
     * dao session an empty list is posted, which clears the screen's list.
     */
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

    fun loadHabitInfo(habitId: Long) {
        viewModelScope.launch(Dispatchers.IO) { LoadHabitInfoAction(habitId, this@HabitDetailViewModel)() }
    }

    fun loadCardInfo(habitId: Long) {
        viewModelScope.launch(Dispatchers.IO) { RefreshCardInfoAction(habitId, this@HabitDetailViewModel)() }
    }

    /**
     * The activity lets the tag builder resolve string resources, and the coroutine keeps a
     * reference to it until the work finishes.
     */
    fun loadTagInfo(habitId: Long, activity: HabitDetailActivity) {
        viewModelScope.launch(Dispatchers.IO) { refreshTopTagCoroutine(habitId, activity) }
    }

    fun loadHistogram(habitId: Long) {
        viewModelScope.launch(Dispatchers.IO) { refreshHistogramCoroutine(habitId) }
    }

    fun loadCalendar(habitId: Long) {
        viewModelScope.launch(Dispatchers.IO) { LoadAllHabitsAction(habitId, this@HabitDetailViewModel)() }
    }

    fun deleteNote(note: HabitNote, habitId: Long) {
        viewModelScope.launch(Dispatchers.IO) { DeleteNoteAction(note, this@HabitDetailViewModel, habitId)() }
    }

    fun archiveHabit(habitId: Long, callback: suspend () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) { ArchiveHabitAction(habitId, callback)() }
    }

    fun activeHabit(habitId: Long, callback: suspend () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) { UnarchiveHabitAction(habitId, callback)() }
    }

    fun deleteHabit(habitId: Long, callback: suspend () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) { DeleteHabitAction(habitId, callback)() }
    }

    fun resetHabit(habitId: Long, callback: suspend () -> Unit) {
        // Unlike the other actions, this calls the reset function directly, and that function
        // switches to the main thread before running the callback.
        viewModelScope.launch(Dispatchers.IO) { resetHabitCoroutine(habitId, callback) }
    }

}
