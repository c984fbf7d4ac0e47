/*
 * Forwards date selections from a CalendarView to the fragment, but only for clicks, after a short
 * delay on the main thread.
 */
package app.habits.ui

import android.os.Handler
import android.os.Looper
import com.cytevex.widget.calendarview.CalendarView
import com.cytevex.widget.calendarview.Calendar

/**
 * 日历选择监听器
 */
class CalendarSelectListener(
    val fragment: CalendarFragment
) : CalendarView.OnDateSelectedListener {

    override fun onDateSelected(calendar: Calendar?, isClick: Boolean) {
        // Selections made without a click, or with a null calendar, are dropped.
        if (isClick && calendar != null) {
            // 延迟80毫秒处理选中的日期
            Handler(Looper.getMainLooper()).postDelayed({
                // The posted block runs on the main looper whatever thread delivered the
                // selection.
                fragment.onCalendarSelected(calendar)
            }, 80)
        }
    }
}
