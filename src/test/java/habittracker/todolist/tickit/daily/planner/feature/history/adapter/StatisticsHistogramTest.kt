package habittracker.todolist.tickit.daily.planner.feature.history.adapter

import android.view.View
import android.widget.TextView
import app.crashreport.DateUtils
import app.settings.AppSettings
import habit.stats.DayCompletion
import habit.stats.WeekHistogramInfo
import habit.stats.WeekInfo
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.widget.chart.CalendarChartLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

/**
 * The statistics list (StatisticsActivity, and the calendar page's weeks): HistogramAdapter with
 * its default chart type, one row per week of all habits, fed weeks the test builds.
 */
@RunWith(RobolectricTestRunner::class)
class StatisticsHistogramTest {

    private val app = RuntimeEnvironment.getApplication()

    /** A week from weekStart with the finished and scheduled habit counts of its seven days. */
    private fun week(weekStart: Long, title: String, finished: List<Int>, scheduled: List<Int>): WeekHistogramInfo {
        val days = DateUtils.getWeekRanges(weekStart).map { it.first }
        return WeekHistogramInfo(
            DateUtils.startOfMonth(weekStart), title, WeekInfo(weekStart, DateUtils.endOfWeek(weekStart)),
            ArrayList(days.indices.map { DayCompletion(finished[it], scheduled[it], days[it], scheduled[it] in 1..finished[it]) })
        )
    }

    @Test
    fun eachWeekShowsTheShareOfScheduledHabitsFinishedUpToToday() {
        // Weeks start on today's weekday: today is the first day of the current week.
        AppSettings.weekStart = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        val thisWeek = DateUtils.startOfWeek(System.currentTimeMillis())
        val pastWeek = DateUtils.addDays(-14, thisWeek)
        val adapter = HistogramAdapter(emptyList())
        adapter.setNewData(
            mutableListOf(
                // Today 1 of 2 done; the days ahead are not counted, whatever they hold.
                week(thisWeek, "", listOf(1, 2, 2, 2, 2, 2, 2), listOf(2, 2, 2, 2, 2, 2, 2)),
                // 9 of 15 scheduled habits done.
                week(pastWeek, "March 2026", listOf(3, 1, 0, 0, 2, 1, 2), listOf(3, 3, 3, 0, 2, 2, 2)),
                // Nothing scheduled: no rate to show.
                week(DateUtils.addDays(-7, pastWeek), "", List(7) { 0 }, List(7) { 0 })
            )
        )
        val rows = rows(adapter)
        val charts = rows.map { it.findViewById<CalendarChartLayout>(R.id.chart_layout) }
        assertEquals("50%", charts[0].valueView.text.toString())
        assertEquals("60%", charts[1].valueView.text.toString())
        assertEquals(app.getString(R.string.avg_completion_rate), charts[1].labelView.text.toString())
        assertFalse(charts[2].valueView.text.contains("NaN"))
        // The day details show under the current week only.
        assertEquals(View.VISIBLE, charts[0].findViewById<View>(R.id.layoutBottomCal).visibility)
        assertEquals(View.GONE, charts[1].findViewById<View>(R.id.layoutBottomCal).visibility)
        // A month title only on the rows that carry one.
        assertEquals(View.GONE, rows[0].findViewById<View>(R.id.tv_year_month).visibility)
        assertEquals("March 2026", rows[1].findViewById<TextView>(R.id.tv_year_month).text.toString())
    }
}
