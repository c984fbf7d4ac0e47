/*
 * Header row of weekday labels for a history calendar. The init block inflates the day cells into
 * this bar. onWeekStartChange relabels every child from R.array.weeks, rotated by the week-start
 * setting, and setTextTypeface gives each child the montserrat semibold font.
 */
package com.cytevex.widget.calendarview

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.TextView
import font.FontUtil
import habittracker.todolist.tickit.daily.planner.R

class CustomHistoryWeekBar(context: Context) : WeekBar(context) {
    override fun onWeekStartChange(startIndex: Int) {
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).text =
                context.resources.getStringArray(R.array.weeks).asList()[when (startIndex) {
                    // Start 1 uses the child position as it is. Start 2 shifts forward one, with 6
                    // wrapping to 0. Any other value shifts back one, with 0 wrapping to 6.
                    1 -> i
                    2 -> if (i == 6) 0 else i + 1
                    else -> if (i == 0) 6 else i - 1
                }]
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_custom_history_week_bar, this, true)
    }

    override fun setTextTypeface(typeface: Typeface?) {
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).typeface = FontUtil.getFont(R.font.montserrat_semibold, context)
        }
    }
}
