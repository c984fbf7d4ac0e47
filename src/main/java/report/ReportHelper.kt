package report

import android.content.Context
import app.session.IapManager

/** Logs a count or value that the user shared, by [Type]. */
object ReportHelper {
    enum class Type { HABIT_COUNT }

    @JvmStatic
    fun send(context: Context, type: Type, value: String) {
        IapManager.logEvent(context, type.name.lowercase(), value)
    }
}
