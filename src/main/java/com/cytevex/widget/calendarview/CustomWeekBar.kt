/*
 * Header row of weekday labels for the main calendar. It labels its inflated day cells from
 * R.array.weeks with the same rotation as the history bar, and it tints today's weekday cell
 * orange. onWeekLeftLayout starts that tint only when the calendar day it lays out has the same
 * day-of-year number as today. highlightCurrentDay can also be called on its own.
 */
package com.cytevex.widget.calendarview

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.crashreport.DateUtils
import habittracker.todolist.tickit.daily.planner.R

class CustomWeekBar(context: Context) : WeekBar(context) {
    override fun onWeekLeftLayout(calendar: CalendarInfo?) {
        // A null calendar leaves the colors as they are. The two dates are compared only by the
        // DateUtils day-of-year number.
        calendar?.let {
            val nowDayOfYear = DateUtils.getDayOfYear(System.currentTimeMillis())
            if (DateUtils.getDayOfYear(it.getTimeInMillis()) == nowDayOfYear) {
                highlightCurrentDay(calendar)
            }
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_custom_week_bar, this, true)
    }

    override fun onWeekStartChange(startIndex: Int) {
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).text =
                context.resources.getStringArray(R.array.weeks).asList()[when (startIndex) {
                    // Example: with start 2, child 6 reads entry 0 and child 0 reads entry 1. With
                    // start 7, child 0 reads entry 6 and child 3 reads entry 2. The array needs at
                    // least seven entries.
                    1 -> i
                    2 -> if (i == 6) 0 else i + 1
                    else -> if (i == 0) 6 else i - 1
                }]
        }
    }

    fun highlightCurrentDay(calendar: CalendarInfo?) {
        calendar?.let {
            // the highlighted column is today's weekday, not the calendar's
            val dayOfWeek = DateUtils.getDayOfWeek(System.currentTimeMillis())
            for (i in 0 until childCount) {
                // DateUtils.getDayOfWeek is used as 1-based here, so a value of 3 colors child 2.
                // Every other child is set back to normal_txt_color, so an earlier highlight does
                // not stay.
                if (i == dayOfWeek - 1) {
                    (getChildAt(i) as TextView).setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.primary_orange
                        )
                    )
                } else {
                    (getChildAt(i) as TextView).setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.normal_txt_color
                        )
                    )
                }
            }
        }
    }
}
