package app.format

import app.support.StringUtils

/** A time of day as "HH:mm"; works through [StringUtils.formatTime]. */
object TimeFormatter {
    @JvmStatic
    fun format(hour: Int, minute: Int): String = StringUtils.formatTime(hour, minute)
}
