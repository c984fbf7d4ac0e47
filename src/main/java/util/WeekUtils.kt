package util

import android.content.Context
import habittracker.todolist.tickit.daily.planner.R
import java.text.DateFormatSymbols
import java.util.Calendar

/** Texts for week-day flags: 7 bits, 64 for Monday down to 1 for Sunday. */
object WeekUtils {
    private val days = intArrayOf(
        Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
        Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY
    )

    /** "Every day" for all seven days, otherwise the short names of the chosen days. */
    @JvmStatic
    fun getWeekStr(context: Context, flag: Int): String {
        if (flag and 127 == 127) return context.getString(R.string.create_every_day)
        val names = DateFormatSymbols.getInstance().shortWeekdays
        return days.indices.filter { flag and (64 shr it) != 0 }.joinToString(", ") { names[days[it]] }
    }
}
