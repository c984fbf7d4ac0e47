package app.support

import android.content.Context
import android.content.res.Resources
import android.text.format.DateUtils
import java.util.Locale

/** Text forms of times, durations and numbers shown by the screens. */
object StringUtils {

    /** "HH:mm" of a time of day. */
    @JvmStatic
    fun formatTime(hour: Int, minute: Int): String = String.format(Locale.ENGLISH, "%02d:%02d", hour, minute)

    /** "mm:ss", or "h:mm:ss" from an hour on, of a duration in seconds; [style] 1 always shows hours. */
    @JvmStatic
    fun formatDuration(style: Int, seconds: Int): String {
        val s = Math.max(seconds, 0)
        val hours = s / 3600
        return if (hours > 0 || style == 1) {
            String.format(Locale.ENGLISH, "%d:%02d:%02d", hours, s % 3600 / 60, s % 60)
        } else {
            String.format(Locale.ENGLISH, "%02d:%02d", s / 60, s % 60)
        }
    }

    /** [value] with its digits grouped by three, [separator] between the groups. */
    @JvmStatic
    fun formatWithUnit(context: Context, separator: String, value: Number): String {
        val text = value.toString()
        val digits = text.substringBefore('.').trimStart('-')
        val grouped = digits.reversed().chunked(3).joinToString(separator).reversed()
        return (if (text.startsWith("-")) "-" else "") + grouped +
            (if (text.contains('.') && !text.endsWith(".0")) "." + text.substringAfter('.') else "")
    }

    @JvmStatic
    fun formatDate(millis: Long, context: Context): String =
        DateUtils.formatDateTime(context, millis, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR)

    @JvmStatic
    fun concat(value: Any?, prefix: String): String = prefix + value

    @JvmStatic
    fun format(context: Context, separator: String, value: Number): String = formatWithUnit(context, separator, value)

    @JvmStatic
    fun isFullScreen(): Boolean = isCompactLayout()

    @JvmStatic
    fun formatTitle(millis: Long, context: Context): String = formatDate(millis, context)

    @JvmStatic
    fun formatUnit(context: Context, separator: String, value: Number): String = formatWithUnit(context, separator, value)

    @JvmStatic
    fun formatNumber(style: Int, seconds: Int): String = formatDuration(style, seconds)

    /** True on a short screen, where the guide buttons sit lower. */
    @JvmStatic
    fun isCompactLayout(): Boolean {
        val metrics = Resources.getSystem().displayMetrics
        return metrics.heightPixels / metrics.density < 640f
    }

    /** Names other callers use for the formats above. */
    @JvmStatic
    fun padNumber(style: Int, seconds: Int): String = formatDuration(style, seconds)

    @JvmStatic
    fun formatDuration(context: Context, separator: String, value: Number): String = formatWithUnit(context, separator, value)
}
