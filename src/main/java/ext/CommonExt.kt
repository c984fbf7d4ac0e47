package ext

import app.crashreport.DateUtils

/** Date helpers under the names some screens use. */
object CommonExt {
    /** Start of the day of [time], in milliseconds. */
    @JvmStatic
    fun dayStart(time: Long): Long = DateUtils.getDayStart(time)
}
