package app.detail

import android.view.View
import app.crashreport.DateUtils
import com.cytevex.widget.calendarview.CalendarView
import habit.stats.DayCompletion
import habittracker.todolist.tickit.daily.planner.feature.history.HabitDetailActivity
import java.util.Calendar

/**
 * Keeps the habit detail calendar's month title and arrows in step with the shown month: the
 * arrows show while an earlier month with records, or a later month up to endTime, exists.
 */
class MonthChangeListener(
    private val activity: HabitDetailActivity,
    private val endTime: Long,
    private val historyList: List<DayCompletion>
) : CalendarView.OnMonthChangeListener {

    override fun onMonthChange(year: Int, month: Int) {
        val card = activity.binding.historyCard
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month - 1, 1)
        card.tvMonth.text = DateUtils.formatMonthYear(calendar.timeInMillis)
        val shown = year * 12 + month
        val first = historyList.firstOrNull()?.date ?: endTime
        card.previousMonthButton.visibility =
            if (shown > DateUtils.getYear(first) * 12 + DateUtils.getMonth(first)) View.VISIBLE else View.INVISIBLE
        card.nextMonthButton.visibility =
            if (shown < DateUtils.getYear(endTime) * 12 + DateUtils.getMonth(endTime)) View.VISIBLE else View.INVISIBLE
    }
}
