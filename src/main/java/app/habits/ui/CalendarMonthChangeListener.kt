package app.habits.ui

import android.view.View
import app.crashreport.DateUtils
import com.cytevex.widget.calendarview.CalendarView
import habit.stats.DayCompletion
import java.util.Calendar

/**
 * Keeps the calendar page's month title and arrows in step with the shown month: the arrows
 * show while an earlier month with records, or a later month up to endTime, exists.
 */
class CalendarMonthChangeListener(
    private val fragment: CalendarFragment,
    private val historyList: List<DayCompletion>,
    private val endTime: Long
) : CalendarView.OnMonthChangeListener {

    override fun onMonthChange(year: Int, month: Int) {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month - 1, 1)
        fragment.dateView.text = DateUtils.formatMonthYear(calendar.timeInMillis)
        val shown = year * 12 + month
        val first = historyList.firstOrNull()?.date ?: endTime
        fragment.previousMonthButton.visibility =
            if (shown > DateUtils.getYear(first) * 12 + DateUtils.getMonth(first)) View.VISIBLE else View.INVISIBLE
        fragment.nextMonthButton.visibility =
            if (shown < DateUtils.getYear(endTime) * 12 + DateUtils.getMonth(endTime)) View.VISIBLE else View.INVISIBLE
    }
}
