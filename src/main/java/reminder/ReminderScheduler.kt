package reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.util.AppUtils
import habit.reminder.Constants
import habit.reminder.ReminderManager
import habittracker.todolist.tickit.daily.planner.reminder.ReminderInfo
import habittracker.todolist.tickit.daily.planner.reminder.ReminderReceiver

/** Hands reminders to [ReminderReceiver]: one given reminder, or the next one of all habits. */
object ReminderScheduler {

    /** Delivers [info] to the reminder receiver at its reminder time (at once when that has passed). */
    @JvmStatic
    fun schedule(context: Context, info: ReminderInfo) {
        val intent = Intent(Constants.Strategy.ACTION)
        intent.setPackage(context.packageName)
        intent.component = ComponentName(context, ReminderReceiver::class.java)
        intent.putExtra(Constants.Strategy.EXTRA, info)
        if (info.reminderTime <= System.currentTimeMillis()) {
            context.sendBroadcast(intent)
            return
        }
        val pendingIntent = PendingIntent.getBroadcast(
            context, info.habitId.toInt(), intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.set(AlarmManager.RTC_WAKEUP, info.reminderTime, pendingIntent)
    }

    /** Plans the next reminder again, after reminder times or day parts changed. */
    @JvmStatic
    fun rescheduleAll() {
        ReminderManager.scheduleReminder(AppUtils.getAppContext())
    }
}
