/*
 * Posts one notification per reminder, titled with the matching habit's name or else the app's
 * name, with the reminder's own text when it has one and a tap that opens the launch activity.
 */
package alarm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import habit.rules.HabitRules
import habittracker.todolist.tickit.daily.planner.reminder.ReminderInfo

// Shows a due habit reminder as a notification that opens the app.
object ReminderAlarms {

    private const val CHANNEL_ID = "habit_reminder"

    @JvmStatic
    fun setAlarm(context: Context, info: ReminderInfo) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val appName = context.applicationInfo.loadLabel(context.packageManager).toString()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Needed from Android O on, where notifications without a channel are not shown;
            // creating a channel whose id already exists does not add a second one.
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_HIGH))
        }
        // Reminders of a whole day part carry no habit of their own.
        val habitName = HabitRules.habits.firstOrNull { it.id == info.habitId }?.name
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(context, CHANNEL_ID)
        } else {
            @Suppress("DEPRECATION")
            Notification.Builder(context)
        }
        builder.setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(habitName ?: appName)
            .setAutoCancel(true)
        if (!info.customText.isNullOrEmpty()) {
            builder.setContentText(info.customText)
        }
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        if (launch != null) {
            // The habit id is also the request code, so with FLAG_UPDATE_CURRENT a later reminder
            // of the same habit reuses and updates its PendingIntent.
            builder.setContentIntent(
                PendingIntent.getActivity(context, info.habitId.toInt(), launch, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            )
        }
        // Same id per habit: a new reminder replaces the habit's earlier notification instead of
        // stacking.
        manager.notify(info.habitId.toInt(), builder.build())
    }
}
