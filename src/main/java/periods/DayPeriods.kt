/*
 * Turns a time into minutes since midnight and compares them with the stored starts of the four
 * day parts.
 */
package periods

import prefs.CounterPrefs
import java.util.Calendar

/** Maps a time to the Today tab of its part of the day (1 morning, 2 afternoon, 3 evening, 4 night). */
object DayPeriods {

    @JvmStatic
    fun periodIndexOf(time: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        val minutes = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
        val morning = CounterPrefs.morningStartHour * 60 + CounterPrefs.morningStartMinute
        val afternoon = CounterPrefs.afternoonStartHour * 60 + CounterPrefs.afternoonStartMinute
        val evening = CounterPrefs.eveningStartHour * 60 + CounterPrefs.eveningStartMinute
        val night = CounterPrefs.nightStartHour * 60 + CounterPrefs.nightStartMinute
        return when {
            // Night wraps past midnight: with the default starts 8:00, 14:00, 19:00 and 23:00,
            // both 23:30 and 6:00 give 4, while 13:30 (810 minutes) gives 1.
            minutes < morning || minutes >= night -> 4
            minutes < afternoon -> 1
            minutes < evening -> 2
            else -> 3
        }
    }
}
