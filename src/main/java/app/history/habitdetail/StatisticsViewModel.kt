package app.history.habitdetail

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import habit.stats.HabitInfo
import habit.stats.WeekHistogramInfo

internal class StatisticsViewModel : BaseViewModel() {
    val period = 3
    val histogramItems = MutableLiveData<List<WeekHistogramInfo>>()
    val habitInfo = MutableLiveData<HabitInfo>()
}
