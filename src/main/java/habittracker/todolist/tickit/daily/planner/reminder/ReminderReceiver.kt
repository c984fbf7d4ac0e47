/*
 * Receives a reminder broadcast and reads a ReminderInfo from its extras. It logs the info and,
 * when the reminder time is later than the last one handled, records that time, sets an alarm for
 * it and asks ReminderManager to schedule reminders.
 */
package habittracker.todolist.tickit.daily.planner.reminder



import codec.StringCodec
import app.session.IapManager
import alarm.ReminderAlarms
import habit.reminder.ReminderManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.crashreport.DateUtils
import locale.LocaleHelper
import logging.Logger

class ReminderReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) {
            return
        }

        var info: ReminderInfo?
        try {
            info = intent.getSerializableExtra(StringCodec.decode("", "")) as ReminderInfo?
        } catch (e: Exception) {
            e.printStackTrace()
            info = null
        }
        val reminderTime = if (info == null) 0L else info.reminderTime
        if (info == null || reminderTime <= 0L) {
            return
        }

        val logger = Logger.tag(IapManager.decodeString("", ""))
        logger.log(
            "RECEIVER>> habit id is "
                    + info.habitId + ", reminderTime is " + DateUtils.formatTime(reminderTime)
        )

        // Only newer reminder times are handled
        if (reminderTime > ReminderSp.lastReminderTime) {
            // The time is stored before the alarm is set, so a repeated broadcast with the same
            // time fails the check and is skipped: with 1000 stored, another 1000 does nothing.
            ReminderSp.lastReminderTime = reminderTime
            ReminderAlarms.setAlarm(LocaleHelper.wrapWithLocale(context), info)
            ReminderManager.scheduleReminder(context)
        }
    }
}
