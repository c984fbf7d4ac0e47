/*
 * Gives the day before or after a calendar day. It copies the day's millis into a
 * java.util.Calendar and adds the offset there, so month and year roll over.
 */
package calendar

import com.cytevex.widget.calendarview.Calendar
import com.cytevex.widget.calendarview.CalendarInfo

/** Neighbouring days of a calendar day. */
object DateHelper {

    @JvmStatic
    fun getPrevDay(calendar: CalendarInfo): Calendar = shift(calendar, -1)

    @JvmStatic
    fun getNextDay(calendar: CalendarInfo): Calendar = shift(calendar, 1)

    private fun shift(calendar: CalendarInfo, days: Int): Calendar {
        val c = java.util.Calendar.getInstance()
        c.timeInMillis = calendar.timeInMillis
        c.add(java.util.Calendar.DAY_OF_MONTH, days)
        return Calendar().apply {
            year = c.get(java.util.Calendar.YEAR)
            // Adds one because java.util.Calendar counts months from 0. For example, 31 December
            // plus one day gives month 1, day 1 of the next year.
            month = c.get(java.util.Calendar.MONTH) + 1
            day = c.get(java.util.Calendar.DAY_OF_MONTH)
        }
    }
}
