package app.timer.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TimerPositionViewModel : BaseViewModel() {
    @JvmField
    val positionLiveData = MutableLiveData<Int>()

    /** The timer state (0 ready, 1 running, 2 finished, 3 done, 4 overtime) under its other name. */
    @JvmField
    val timerState = positionLiveData

    /** Loads the habit's record of the given day and hands it to [callback] on the main thread. */
    fun loadRecord(recordDate: Long, habitId: Long, callback: (HabitRecord) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            LoadRecordCoroutine(habitId, recordDate, callback).run()
        }
    }
}
