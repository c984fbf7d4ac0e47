package app.calendar

import app.settings.AppSettings

/** The first day of the week (a Calendar day of the week) chosen in this run. */
object State {
    @JvmField
    var WeekStart: Int = AppSettings.weekStart
}
