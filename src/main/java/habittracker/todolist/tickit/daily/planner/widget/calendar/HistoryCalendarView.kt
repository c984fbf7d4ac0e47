/*
 * Subclasses CalendarView without adding behaviour, giving layouts a distinct type to name.
 */
package habittracker.todolist.tickit.daily.planner.widget.calendar

import android.content.Context
import android.util.AttributeSet
import com.cytevex.widget.calendarview.CalendarView

class HistoryCalendarView(context: Context, attrs: AttributeSet) : CalendarView(context, attrs)
