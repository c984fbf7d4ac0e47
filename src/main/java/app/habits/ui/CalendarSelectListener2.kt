package app.habits.ui

import app.analytics.AnalyticsHub
import app.session.IapManager
import com.cytevex.widget.calendarview.CalendarView
import com.cytevex.widget.calendarview.d_2
import habittracker.todolist.tickit.daily.planner.feature.history.HabitDetailActivity

class CalendarSelectListener2(val activity: HabitDetailActivity) :
    CalendarView.e_2 {
    override fun a(calendar: d_2?, isClick: Boolean) {
        if (isClick && calendar != null) {
            AnalyticsHub.getInstance()
                .logEvent(IapManager.decodeString("", ""), calendar)
            activity.finish()
        }
    }
}
