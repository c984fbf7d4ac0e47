/*
 * Handles a date picked in the calendar view. It ignores the date if it matches the one handled
 * last, and otherwise stores the new time in the view model and reloads records and valid habits
 * for it. It then refreshes the date label and arrow, and remembers the date for the next
 * comparison.
 */
package app.callbacks

import com.cytevex.widget.calendarview.Calendar as CalendarDate
import com.cytevex.widget.calendarview.CalendarView
import app.crashreport.DateUtils
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment
import logging.Logger
import app.support.StringUtils

/**
 * 在主页面调整日期时的回调
 */
class CalendarSelectListener(fragment: TodayFragment) : CalendarView.OnDateSelectedListener {

    val fragment = fragment

    override fun onDateSelected(calendar: CalendarDate?, isClick: Boolean) {
        Logger.log(calendar?.toString())
        calendar?.let {

            // The calendar stored at the end of the previous call is compared by time, so picking
            // the same day again does no reload.
            if (fragment.calendarListener != null && fragment.calendarListener?.timeInMillis == it.timeInMillis) return

            fragment.viewModel.selectedDate = it.timeInMillis
            if (fragment.calendarState != null) {
                DateUtils.setCurrentDate(it.timeInMillis)
            }

            with(fragment.viewModel) {
                doRecord(selectedDate, fragment.hostActivity)
                pullAllValidHabits()
            }

            with(fragment) {
                dateLabel.setText(StringUtils.formatDate(viewModel.selectedDate, hostActivity))
                updateCalendarArrow()
                calendarListener = calendar
            }

        }

    }

}
