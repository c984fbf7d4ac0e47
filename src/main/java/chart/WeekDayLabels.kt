package chart

import app.util.AppUtils
import habittracker.todolist.tickit.daily.planner.R

/** Short weekday names, Sunday first. */
object WeekDayLabels {
    val names: Array<String>
        get() = AppUtils.getAppContext().resources.getStringArray(R.array.weeks)
}
