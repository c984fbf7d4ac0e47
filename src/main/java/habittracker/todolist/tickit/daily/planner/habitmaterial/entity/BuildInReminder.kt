/*
 * A serializable built-in reminder with a type, defaulting to -1, and an hour and minute.
 */
package habittracker.todolist.tickit.daily.planner.habitmaterial.entity

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class BuildInReminder(
    val reminderType: Int = -1,
    val reminderHour: Int,
    val reminderMinute: Int
) : Serializable
