/*
 * Runs two loaders on IO coroutines that post to `LiveData`. `loadHistory` posts weekly histograms
 * and date-sorted day completions. `loadStats` derives four summary cards from the same
 * completions. `refresh` and `reload` are other names for these two loaders. The three
 * `eventParam` fields keep the current streak, the finished total and the rate from the last
 * `loadStats` run.
 */
package app.history.habitdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.crashreport.DateUtils
import base.BaseViewModel
import habit.stats.DayCompletion
import habit.stats.WeekHistogramInfo
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.HabitRepository

/** The calendar page over all habits: weekly histograms, day completions and summary cards. */
class CalendarViewModel : BaseViewModel() {
    val historyLiveData = MutableLiveData<List<WeekHistogramInfo>>()
    val dateLiveData = MutableLiveData<List<DayCompletion>>()
    val statsLiveData = MutableLiveData<List<Pair<String, String>>>()
    var eventParam1: Any = 0
    var eventParam2: Any = 0
    var eventParam3: Any = ""

    /** The latest weeks of all habits, and every day's completion for the calendar. */
    fun refresh() = loadHistory()

    fun reload() = loadStats()

    fun loadHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            historyLiveData.postValue(HabitRepository.buildHabitCalendar(null, 3, 0L))
            // Sorted by ascending date, so the first entry is the oldest record.
            dateLiveData.postValue(HabitRepository.getHabitCompletions().sortedBy { it.date })
        }
    }

    /**
     * Four summary cards: perfect-day streak (current, best), finished count (total, this
     * week), completion rate (percent, finished/scheduled) and record days (days, days since
     * the first record).
     */
    fun loadStats() {
        viewModelScope.launch(Dispatchers.IO) {
            val days = HabitRepository.getHabitCompletions().sortedBy { it.date }
            // Day numbers of fully finished days, in date order. Two entries on the same day break
            // a run, since the check below expects exactly one day between entries.
            val perfect = days.filter { it.isAllFinished }.map { DateUtils.dayNumber(it.date) }
            var best = 0
            var run = 0
            // Counts runs of consecutive days. For example, perfect days 10, 11, 12 and 14 give
            // runs 1, 2, 3, 1, so `best` is 3 and the final `run` is 1.
            perfect.forEachIndexed { i, day ->
                run = if (i > 0 && perfect[i - 1] == day - 1) run + 1 else 1
                if (run > best) best = run
            }
            val today = DateUtils.dayNumber(System.currentTimeMillis())
            // The final run counts only if it reaches today or yesterday. With today 15 and a last
            // perfect day of 14, `current` is 1. With today 16, it is 0.
            val current = if (perfect.isNotEmpty() && perfect.last() >= today - 1) run else 0
            val finished = days.sumOf { it.finishedCount }
            val scheduled = days.sumOf { it.scheduledCount }
            val weekStart = DateUtils.startOfWeek(System.currentTimeMillis())
            val weekFinished = days.filter { it.date >= weekStart }.sumOf { it.finishedCount }
            // Nothing scheduled gives "0%" without dividing. Otherwise, for example, 3 of 4
            // formats as "75%"; the English locale keeps the percent style the same on every
            // device.
            val rate = if (scheduled == 0) "0%"
            else NumberFormat.getPercentInstance(Locale.ENGLISH).format(finished * 1.0 / scheduled)
            // Counts both end days: a first record on day 10 and today being day 15 give 6.
            val sinceFirst = if (days.isEmpty()) 0 else today - DateUtils.dayNumber(days.first().date) + 1
            eventParam1 = current
            eventParam2 = finished
            eventParam3 = rate
            // Card order matters: streak, finished, rate, record days, each pairing a main value
            // with a second value.
            statsLiveData.postValue(
                listOf(
                    Pair(current.toString(), best.toString()),
                    Pair(finished.toString(), weekFinished.toString()),
                    Pair(rate, "$finished/$scheduled"),
                    Pair(days.size.toString(), sinceFirst.toString())
                )
            )
        }
    }
}
