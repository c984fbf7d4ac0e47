package common

import android.graphics.Color
import app.item.DayItem

/** Small helpers of the journey screens. */
object JourneyUtils {

    /** The colour with its alpha scaled by [fraction]. */
    @JvmStatic
    fun alpha(fraction: Float, color: Int): Int =
        Color.argb((Color.alpha(color) * fraction).toInt(), Color.red(color), Color.green(color), Color.blue(color))

    /** Percentage of the day's tasks that are done; a day without tasks counts as done. */
    @JvmStatic
    fun progressOf(day: DayItem): Int {
        if (day.levels.isEmpty()) return 100
        return day.levels.count { it.isDone } * 100 / day.levels.size
    }
}
