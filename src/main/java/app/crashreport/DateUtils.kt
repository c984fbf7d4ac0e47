package app.crashreport

import android.content.Context
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.view.View
import app.ads2.AdHelper
import app.settings.AppSettings
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Calendar math on millisecond timestamps in the default time zone, with the formatting of
 * dates and numbers. Weeks begin on the day chosen in the settings (a Calendar day of the week),
 * and a day of the week counts 1 to 7 from there.
 */
object DateUtils {

    private const val CLICK_GAP = 500L

    // The date last picked in the calendar.
    @JvmField
    var currentDate: Long = 0L

    private fun calendarAt(time: Long): Calendar {
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = AppSettings.weekStart
        calendar.timeInMillis = time
        return calendar
    }

    private fun Calendar.toStartOfDay(): Calendar {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        return this
    }

    private fun Calendar.toStartOfWeek(): Calendar {
        toStartOfDay()
        while (get(Calendar.DAY_OF_WEEK) != firstDayOfWeek) {
            add(Calendar.DAY_OF_MONTH, -1)
        }
        return this
    }

    @JvmStatic
    fun startOfDay(time: Long): Long = calendarAt(time).toStartOfDay().timeInMillis

    @JvmStatic
    fun endOfDay(time: Long): Long {
        val calendar = calendarAt(time).toStartOfDay()
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        return calendar.timeInMillis - 1
    }

    // Moves time by whole calendar days, keeping its time of day.
    @JvmStatic
    fun addDays(days: Int, time: Long): Long {
        val calendar = calendarAt(time)
        calendar.add(Calendar.DAY_OF_MONTH, days)
        return calendar.timeInMillis
    }

    @JvmStatic
    fun startOfDaysAgo(days: Int, time: Long): Long = startOfDay(addDays(-days, time))

    @JvmStatic
    fun startOfWeek(time: Long): Long = calendarAt(time).toStartOfWeek().timeInMillis

    @JvmStatic
    fun endOfWeek(time: Long): Long {
        val calendar = calendarAt(time).toStartOfWeek()
        calendar.add(Calendar.DAY_OF_MONTH, 7)
        return calendar.timeInMillis - 1
    }

    @JvmStatic
    fun startOfMonth(time: Long): Long {
        val calendar = calendarAt(time).toStartOfDay()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        return calendar.timeInMillis
    }

    @JvmStatic
    fun endOfMonth(time: Long): Long {
        val calendar = calendarAt(startOfMonth(time))
        calendar.add(Calendar.MONTH, 1)
        return calendar.timeInMillis - 1
    }

    // Names the calendar views use: the day before/after, and the bounds of its month and week.
    @JvmStatic
    fun getWeekdayIndex(days: Int, time: Long): Long = addDays(-days, time)

    @JvmStatic
    fun getWeekdayIndexEnd(days: Int, time: Long): Long = addDays(days, time)

    @JvmStatic
    fun getPrevMonthWeekdayIndex(time: Long): Long = startOfMonth(time)

    @JvmStatic
    fun getNextMonthWeekdayIndex(time: Long): Long = endOfMonth(time)

    @JvmStatic
    fun getPrevYearWeekdayIndex(time: Long): Long = startOfWeek(time)

    @JvmStatic
    fun getNextYearWeekdayIndex(time: Long): Long = endOfWeek(time)

    @JvmStatic
    fun startOfYear(time: Long): Long {
        val calendar = calendarAt(time).toStartOfDay()
        calendar.set(Calendar.DAY_OF_YEAR, 1)
        return calendar.timeInMillis
    }

    // End of the calendar year of time.
    @JvmStatic
    fun endOfPeriod(time: Long): Long {
        val calendar = calendarAt(startOfYear(time))
        calendar.add(Calendar.YEAR, 1)
        return calendar.timeInMillis - 1
    }

    // Days since 1970-01-01 in the default time zone.
    @JvmStatic
    fun dayNumber(time: Long): Int {
        val offset = TimeZone.getDefault().getOffset(time)
        return Math.floorDiv(time + offset, 86_400_000L).toInt()
    }

    // Calendar days from the day of start to the day of end.
    @JvmStatic
    fun daysBetween(start: Long, end: Long): Int = dayNumber(end) - dayNumber(start)

    @JvmStatic
    fun getYear(time: Long): Int = calendarAt(time).get(Calendar.YEAR)

    // 1 for January.
    @JvmStatic
    fun getMonth(time: Long): Int = calendarAt(time).get(Calendar.MONTH) + 1

    // Day of the month.
    @JvmStatic
    fun getDay(time: Long): Int = calendarAt(time).get(Calendar.DAY_OF_MONTH)

    @JvmStatic
    fun getDayCount(time: Long): Int = getDay(time)

    @JvmStatic
    fun getDayOfYear(time: Long): Int = calendarAt(time).get(Calendar.DAY_OF_YEAR)

    @JvmStatic
    fun getWeekOfYear(time: Long): Int = calendarAt(time).get(Calendar.WEEK_OF_YEAR)

    // 1 for the first day of the week, 7 for the last.
    @JvmStatic
    fun getDayOfWeek(time: Long): Int {
        val calendar = calendarAt(time)
        return (calendar.get(Calendar.DAY_OF_WEEK) - calendar.firstDayOfWeek + 7) % 7 + 1
    }

    // Days of the week left after the given day of the week.
    @JvmStatic
    fun getRemainingDays(time: Long, dayOfWeek: Int): Int = 7 - dayOfWeek

    // The seven days of the week of time, each as its first and last millisecond.
    @JvmStatic
    fun getWeekRanges(time: Long): List<Pair<Long, Long>> {
        val calendar = calendarAt(time).toStartOfWeek()
        val days = ArrayList<Pair<Long, Long>>(7)
        for (i in 0 until 7) {
            val start = calendar.timeInMillis
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            days.add(Pair(start, calendar.timeInMillis - 1))
        }
        return days
    }

    @JvmStatic
    fun setCurrentDate(time: Long) {
        currentDate = time
    }

    private fun pattern(pattern: String, time: Long): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    @JvmStatic
    fun formatDate(time: Long): String =
        DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(Date(time))

    // Date and time of day, or the time of day alone.
    @JvmStatic
    @JvmOverloads
    fun formatTime(time: Long, withDate: Boolean = true): String =
        pattern(if (withDate) "yyyy-MM-dd HH:mm:ss" else "HH:mm", time)

    @JvmStatic
    fun formatDay(time: Long): String = pattern("EEEE, MMM d", time)

    @JvmStatic
    fun formatMonth(time: Long, short: Boolean): String = pattern(if (short) "MMM" else "MMMM", time)

    @JvmStatic
    fun formatMonthYear(time: Long): String = pattern("MMMM yyyy", time)

    // Name of the weekday.
    @JvmStatic
    fun formatDateTitle(time: Long, short: Boolean): String = pattern(if (short) "EEE" else "EEEE", time)

    @JvmStatic
    fun weekRangeText(time: Long): String =
        pattern("MMM d", startOfWeek(time)) + " - " + pattern("MMM d", endOfWeek(time))

    // The value rounded half up to the given number of decimals.
    @JvmStatic
    @JvmOverloads
    fun format(value: Double, decimals: Int = 1): String =
        BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString()

    @JvmStatic
    fun format(value: Float, decimals: Int): String =
        BigDecimal(value.toString()).setScale(decimals, RoundingMode.HALF_UP).toPlainString()

    // Upper-case country code of the SIM, else of the default locale.
    @JvmStatic
    fun getRegionCode(context: Context): String? {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val simCountry = telephony?.simCountryIso
        val country = if (simCountry.isNullOrEmpty()) Locale.getDefault().country else simCountry
        return country?.uppercase(Locale.ROOT)
    }

    // Ad units of one more ad network, listed in order; that network is not served here, so
    // none is added.
    @JvmStatic
    fun sortByOrder(order: String, ads: MutableList<*>) {
    }

    @JvmStatic
    fun saveOrder(order: String, ads: MutableList<*>) = sortByOrder(order, ads)


    // Runs action on a click, ignoring clicks that follow the last handled one too closely.
    @JvmStatic
    fun setClickListener(view: View?, action: (View) -> Unit) {
        var lastClick = -CLICK_GAP
        view?.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClick >= CLICK_GAP) {
                lastClick = now
                action(it)
            }
        }
    }

    // The operations above under the names that some callers use.
    @JvmStatic
    fun getDayStart(time: Long): Long = startOfDay(time)

    @JvmStatic
    fun toDayKey(time: Long): Long = startOfDay(time)

    @JvmStatic
    fun toDate(time: Long): Long = startOfDay(time)

    @JvmStatic
    fun toStartOfDay(time: Long): Long = startOfDay(time)

    @JvmStatic
    fun startOfToday(time: Long): Long = startOfDay(time)

    @JvmStatic
    fun todayStart(time: Long): Long = startOfDay(time)

    @JvmStatic
    fun shiftDays(days: Int, time: Long): Long = addDays(days, time)

    @JvmStatic
    fun dayMillis(days: Int, time: Long): Long = addDays(days, time)

    // The day [days] before [time]: the journey details check the day before today.
    @JvmStatic
    fun dayMillisFrom(days: Int, time: Long): Long = addDays(-days, time)

    @JvmStatic
    fun subtractDays(days: Int, time: Long): Long = addDays(-days, time)

    @JvmStatic
    fun dayIndex(time: Long): Int = getDayOfWeek(time)

    @JvmStatic
    fun dayOfWeekIndex(time: Long): Int = getDayOfWeek(time)

    @JvmStatic
    fun weekStart(time: Long): Long = startOfWeek(time)

    @JvmStatic
    fun getWeekStart(time: Long): Long = startOfWeek(time)

    @JvmStatic
    fun weekEnd(time: Long): Long = endOfWeek(time)

    @JvmStatic
    fun getWeekEnd(time: Long): Long = endOfWeek(time)

    @JvmStatic
    fun getMonthStart(time: Long): Long = startOfMonth(time)

    @JvmStatic
    fun getMonthEnd(time: Long): Long = endOfMonth(time)

    @JvmStatic
    fun getDayOfMonth(time: Long): Int = getDay(time)

    @JvmStatic
    fun dayOfMonth(time: Long): Int = getDay(time)

    @JvmStatic
    fun year(time: Long): Int = getYear(time)

    @JvmStatic
    @JvmOverloads
    fun formatNumber(value: Double, decimals: Int = 1): String = format(value, decimals)

    @JvmStatic
    fun formatNumber(value: Float, decimals: Int): String = format(value, decimals)

    @JvmStatic
    fun formatSeconds(value: Double): String = format(value)

    @JvmStatic
    fun round(value: Double, decimals: Int): String = format(value, decimals)

    @JvmStatic
    fun round(value: Float, decimals: Int): String = format(value, decimals)

    @JvmStatic
    fun getTag(context: Context): String = AdHelper.getAdRegion(context)

    @JvmStatic
    fun setOnClickAction(view: View?, action: (View) -> Any?) = setClickListener(view) { action(it) }

    @JvmStatic
    fun setClickHandler(view: View?, action: (View) -> Any?) = setClickListener(view) { action(it) }

    @JvmStatic
    fun setOnSingleClick(view: View?, action: (View) -> Any?) = setClickListener(view) { action(it) }

    @JvmStatic
    fun setOnSingleClick(view: View?, action: Runnable) = setClickListener(view) { action.run() }

    @JvmStatic
    fun setOnSingleClickListener(view: View?, action: (View) -> Any?) = setClickListener(view) { action(it) }

    @JvmStatic
    fun setSafeClickListener(view: View?, action: (View) -> Any?) = setClickListener(view) { action(it) }
}
