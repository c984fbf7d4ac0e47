package app.callbacks

import android.content.Context
import app.session.IapManager

/** Logs a user action of a given [EventType] with its value. */
object Analytics {
    enum class EventType { MEDAL_SHARE }

    @JvmStatic
    fun log(context: Context, type: EventType, value: String) {
        IapManager.logEvent(context, type.name.lowercase(), value)
    }
}
