/*
 * Flags that pick reminder channels: alarm and job on by default, FCM off.
 */
package habittracker.todolist.tickit.daily.planner.reminder

import androidx.annotation.Keep

@Keep
data class ReminderStrategy(var useAlarm: Boolean = true, var useJob: Boolean = true, var useFcm: Boolean = false)
