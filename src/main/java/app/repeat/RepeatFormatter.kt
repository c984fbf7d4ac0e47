package app.repeat

import android.content.Context
import app.format.RepeatFlagFormatter

/** Text of a reminder's week-day flags; works through [RepeatFlagFormatter]. */
object RepeatFormatter {
    @JvmStatic
    fun describe(flag: Int, context: Context): String = RepeatFlagFormatter.describeFlags(flag, context)
}
