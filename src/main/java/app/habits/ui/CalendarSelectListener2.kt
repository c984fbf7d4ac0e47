/*
 * Closes the habit detail screen when the user taps a day on its calendar, after posting the
 * tapped Calendar to AnalyticsHub.
 */
package app.habits.ui

import app.analytics.AnalyticsHub
import app.session.IapManager
import com.cytevex.widget.calendarview.CalendarView
import com.cytevex.widget.calendarview.Calendar
import habittracker.todolist.tickit.daily.planner.feature.history.HabitDetailActivity

class CalendarSelectListener2(val activity: HabitDetailActivity) :
    CalendarView.OnDateSelectedListener {
    override fun onDateSelected(calendar: Calendar?, isClick: Boolean) {
        // Selections made by code arrive with isClick false, and a null day is skipped, so neither
        // case posts anything or finishes the activity.
        if (isClick && calendar != null) {
            AnalyticsHub.getInstance()
                .post(IapManager.decodeString("", ""), calendar)
            activity.finish()
        }
    }
}
