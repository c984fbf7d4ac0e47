/*
 * Wraps the platform CalendarView with year-range limits, typeface application and a
 * Calendar-based listener. Every date it sets or reports comes from a cleared Calendar, so its
 * time fields are zero.
 */
package habittracker.todolist.tickit.daily.planner.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import android.widget.TextView
import java.util.Calendar

/** Month calendar for picking one day, limited to a range of years. */
class CalendarPickerView(context: Context, attrs: AttributeSet?) : CalendarView(context, attrs) {

    interface OnDateChangedListener {
        fun onDateChanged(date: Calendar)
    }

    fun setYearStart(year: Int) {
        // clear() zeroes the time fields, so minDate is midnight on 1 January of that year.
        minDate = Calendar.getInstance().apply { clear(); set(year, Calendar.JANUARY, 1) }.timeInMillis
    }

    fun setYearEnd(year: Int) {
        // maxDate is midnight at the start of 31 December of that year.
        maxDate = Calendar.getInstance().apply { clear(); set(year, Calendar.DECEMBER, 31) }.timeInMillis
    }

    /** Applies [typeface] to the calendar's texts; [selectedTypeface] to the selected day's. */
    fun setTypefaces(typeface: Typeface?, selectedTypeface: Typeface?) {
        // Only one typeface is applied to every text. The selected one wins when both are given,
        // and when both are null nothing changes.
        applyTypeface(this, selectedTypeface ?: typeface ?: return)
    }

    /**
     * Walks the view tree recursively, so TextViews nested at any depth get the typeface.
     */
    private fun applyTypeface(view: View, typeface: Typeface) {
        if (view is TextView) view.typeface = typeface
        if (view is ViewGroup) for (i in 0 until view.childCount) applyTypeface(view.getChildAt(i), typeface)
    }

    /** Selects the day; [month] counts from 1. */
    fun setSelectedDate(year: Int, month: Int, day: Int) {
        // Example: (2024, 3, 5) sets month index 2, which is 5 March 2024 at midnight.
        date = Calendar.getInstance().apply { clear(); set(year, month - 1, day) }.timeInMillis
    }

    fun setOnDateChangedListener(listener: OnDateChangedListener) {
        // The platform callback's month already counts from 0, so it goes to Calendar unchanged.
        setOnDateChangeListener { _, year, month, day ->
            listener.onDateChanged(Calendar.getInstance().apply { clear(); set(year, month, day) })
        }
    }
}
