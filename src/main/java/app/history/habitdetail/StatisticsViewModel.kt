/*
 * Feeds a statistics screen with paged calendar weeks and habit info, each loaded on the IO
 * dispatcher through extension functions that post their results. The fixed period of 3 goes to
 * buildHabitCalendar for every page.
 */
package app.history.habitdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import habit.stats.HabitInfo
import habit.stats.WeekHistogramInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StatisticsViewModel : BaseViewModel() {
    val period = 3
    val histogramItems = MutableLiveData<List<WeekHistogramInfo>>()
    val habitInfo = MutableLiveData<HabitInfo>()

    /** Loads the weeks before lastItem, or the latest weeks when it is null. */
    fun loadData(habitId: Long, lastItem: WeekHistogramInfo? = null) {
        viewModelScope.launch(Dispatchers.IO) { loadDataCoroutine(lastItem, habitId) }
    }

    fun loadHabitInfo(habitId: Long) {
        viewModelScope.launch(Dispatchers.IO) { getHabitInfoCoroutine(habitId) }
    }
}
