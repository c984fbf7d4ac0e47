package planner.app.core.base.shared.ui.history.note

import app.crashreport.DateUtils

// Groups notes by day: the key of a time is the start of its day.
object NoteDayUtils {
    @JvmStatic
    fun getDayKey(time: Long): Long = DateUtils.startOfDay(time)
}
