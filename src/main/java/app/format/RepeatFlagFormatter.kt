package app.format

import android.content.Context
import util.WeekUtils

/** Text of a reminder's week-day flags. */
object RepeatFlagFormatter {

    @JvmStatic
    fun describeFlags(flag: Int, context: Context): String = WeekUtils.getWeekStr(context, flag)
}
