/*
 * Turns a habit's completion history into calendar marks and applies them to the history card of a
 * HabitDetailActivity. run builds the marks map on the caller's thread. It then launches a
 * coroutine on the main dispatcher that sets the marks, the month range, the navigation buttons, a
 * MonthChangeListener, the scroll position and the week start, in that order. The list is read as
 * ascending by date: its first entry starts the range, and its last entry can push the end past
 * now.
 */
package app.habits.ui

import android.view.View
import app.crashreport.DateUtils
import app.detail.MonthChangeListener
import habit.stats.DayCompletion
import app.settings.AppSettings
import app.settings.AppSettings as SettingsHolder
import com.cytevex.widget.calendarview.Calendar
import habittracker.todolist.tickit.daily.planner.feature.history.HabitDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds the activity and the list for run; nothing is kept between calls.
 */
class RefreshCalendarTask(
    private val activity: HabitDetailActivity,
    private val historyList: List<DayCompletion>
) {
    fun run() {
        val calendarViewModel =
            activity.viewModel
        val by = historyList

        val calendarMap = HashMap<String, Calendar>()
        for (day in by) {
            val calendarInfo =
                Calendar().apply {
                    year = DateUtils.getYear(day.date)
                    val dayValue =
                        DateUtils.getMonth(day.date)
                    month = dayValue
                    val date1Value = day.date
                    this.day = DateUtils.getDay(date1Value)
                    val dayCompleted =
                        day.finishedCount
                    // The marking rule works like this: 1 of 4 done gives 1 * 100 / 4 = 25 and the
                    // scheme "25". 4 or more out of 4 marks the day all finished. Zero done or
                    // zero scheduled clears the mark.
                    if (dayCompleted > 0) {
                        val completionRate =
                            day.scheduledCount
                        if (completionRate > 0) {
                            if (dayCompleted >= completionRate) {
                                markAllFinished()
                            } else {
                                setScheme((dayCompleted * 100 / completionRate).toString())
                            }
                        } else {
                            scheme = null
                            schemeText = ""
                        }
                    } else {
                        scheme = null
                        schemeText = ""
                    }
                }
            // The map is keyed by the Calendar's string form, so a repeated day keeps only its
            // last entry.
            calendarMap[calendarInfo.toString()] = calendarInfo
        }

        // Now is read once, before launch, so the coroutine uses the time at which run was called.
        val currentTime =
            System.currentTimeMillis()
        // View changes are posted to the main thread, so run returns before they are applied.
        GlobalScope.launch(
            Dispatchers.Main
        ) {
            val by = historyList
            var endTime: Long

            endTime =
                currentTime
            activity.binding.historyCard.calendarView.setSchemeDate(
                calendarMap
            )
            // The range ends at the later of now and the last entry's date.
            if (!by.isEmpty()) {
                endTime =
                    Math.max(
                        by.last().date,
                        endTime
                    )
            }
            // If history starts before the end month, both buttons show and the range spans from
            // the first entry's month to the end month. Otherwise only the end month is allowed
            // and both buttons are hidden.
            if (!by.isEmpty() && by.first().date < DateUtils.getMonthStart(
                    endTime
                )
            ) {
                activity.binding.historyCard.nextMonthButton.visibility =
                    View.VISIBLE
                activity.binding.historyCard.previousMonthButton.visibility =
                    View.VISIBLE
                activity.binding.historyCard.calendarView.setRange(
                    DateUtils.getYear(by.first().date),
                    DateUtils.getMonth(by.first().date),
                    DateUtils.getYear(endTime),
                    DateUtils.getMonth(endTime)
                )
            } else {
                activity.binding.historyCard.nextMonthButton.visibility =
                    View.INVISIBLE
                activity.binding.historyCard.previousMonthButton.visibility =
                    View.INVISIBLE
                activity.binding.historyCard.calendarView.setRange(
                    DateUtils.getYear(endTime),
                    DateUtils.getMonth(endTime),
                    DateUtils.getYear(endTime),
                    DateUtils.getMonth(endTime)
                )
            }

            // endTime is a var, so its final value is fixed in vals before it is handed to the
            // listener.
            val endTimeValue = endTime
            val historyListValue = by

            activity.binding.historyCard.calendarView.setOnMonthChangeListener(
                MonthChangeListener(
                    activity,
                    endTimeValue,
                    historyListValue
                )
            )

            // The calendar scrolls only after the range is set, and the week start is read from
            // settings on every run.
            activity.binding.historyCard.calendarView.scrollToCurrent()
            activity.binding.historyCard.calendarView.setWeekStart(
                SettingsHolder.settings.weekStart()
            )
        }
    }
}
