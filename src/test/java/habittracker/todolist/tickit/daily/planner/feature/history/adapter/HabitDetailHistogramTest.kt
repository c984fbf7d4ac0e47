package habittracker.todolist.tickit.daily.planner.feature.history.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.crashreport.DateUtils
import app.settings.AppSettings
import app.support.StringUtils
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
 * A habit's week histogram on its details screen: HistogramAdapter with the habit's goal type as
 * chart type (as the detail screen's observer sets it), fed weeks the test builds.
 */
@RunWith(RobolectricTestRunner::class)
class HabitDetailHistogramTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun chartOf(adapter: RecyclerView.Adapter<*>): CalendarChartLayout {
        val list = RecyclerView(app)
        list.layoutManager = LinearLayoutManager(app)
        list.adapter = adapter
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        return list.getChildAt(0).findViewById(R.id.chart_layout)
    }

    @Test
    fun durationHabitShowsTheAverageOfItsScheduledDaysOfAPastWeek() {
        // Weeks start on today's weekday, so today is the first day of its week.
        AppSettings.weekStart = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        val weekStart = DateUtils.startOfWeek(DateUtils.addDays(-21, System.currentTimeMillis()))
        val days = DateUtils.getWeekRanges(weekStart).map { it.first }
        // Seconds done per day; a goal of 600 s on days 1, 2, 4 and 7; 120 s done on unscheduled day 3.
        val done = listOf(600, 300, 120, 0, 0, 0, 900)
        val goal = listOf(600, 600, 0, 600, 0, 0, 600)
        val week = WeekHistogramInfo(
            DateUtils.startOfMonth(weekStart), "", WeekInfo(weekStart, DateUtils.endOfWeek(weekStart)),
            ArrayList(days.indices.map { DayCompletion(done[it], goal[it], days[it], done[it] >= goal[it] && goal[it] > 0) })
        )
        val adapter = HistogramAdapter(listOf(week))
        adapter.chartType = 1
        val chart = chartOf(adapter)

        // Every day of a past week is charted ...
        assertEquals(done.map { it.toFloat() }, chart.chartValues)
        // The bars behind them reach the week's best day.
        assertEquals(900f, chart.workoutChart.targetValue)
        // ... and the average is over the four scheduled days: (600 + 300 + 0 + 900) / 4.
        assertEquals(StringUtils.formatNumber(1, 450), chart.valueView.text.toString())
        assertEquals(app.getString(R.string.chart_footer_duration), chart.labelView.text.toString())
        // Bars before the first scheduled day are dimmed from that day on.
        assertEquals(days[0], chart.firstDate)
    }

    @Test
    fun quantityHabitWithNothingScheduledThatWeekShowsANumberAsItsAverage() {
        val weekStart = DateUtils.startOfWeek(DateUtils.addDays(-21, System.currentTimeMillis()))
        val days = DateUtils.getWeekRanges(weekStart).map { it.first }
        val week = WeekHistogramInfo(
            DateUtils.startOfMonth(weekStart), "", WeekInfo(weekStart, DateUtils.endOfWeek(weekStart)),
            ArrayList(days.map { DayCompletion(0, 0, it, false) })
        )
        val adapter = HistogramAdapter(listOf(week))
        adapter.chartType = 2
        val chart = chartOf(adapter)

        assertEquals(app.getString(R.string.chart_footer_quantity), chart.labelView.text.toString())
        assertFalse(chart.valueView.text.contains("NaN"))
    }
}
