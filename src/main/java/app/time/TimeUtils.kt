package app.time

import periods.DayPeriods

object TimeUtils {
    /** The part of the day now: 1 morning, 2 afternoon, 3 evening, 4 night. */
    @JvmStatic
    fun getCurrentDayTimePeriod(): Int = DayPeriods.periodIndexOf(System.currentTimeMillis())
}
