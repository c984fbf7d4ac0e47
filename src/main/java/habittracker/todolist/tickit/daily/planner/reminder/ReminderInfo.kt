/*
 * Reminder payload for one habit, holding its trigger time, sound and optional text; Serializable
 * so it can travel as an intent extra.
 */
package habittracker.todolist.tickit.daily.planner.reminder

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ReminderInfo(val habitId: Long, val reminderTime: Long, val soundId: Int, val customText: String?) : Serializable {

    companion object {
        /**
         * Pinned so the serialized form stays stable.
         */
        private const val serialVersionUID = 2880981171389352626L
    }
}
