package habittracker.todolist.tickit.daily.planner.reminder

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import habit.reminder.Constants
import habit.reminder.ReminderManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** A reminder alarm reaching ReminderReceiver, and the reminder times ReminderManager computes. */
@RunWith(RobolectricTestRunner::class)
class ReminderReceiverTest {

    private val app = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    // 17 December 2026 at 15:45.
    private val afternoon = Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 17, 15, 45, 30) }.timeInMillis

    /** The alarm's intent as ReminderManager.scheduleReminder builds it. */
    private fun alarm(info: ReminderInfo?) = Intent(Constants.Strategy.ACTION)
        .setPackage(app.packageName)
        .setComponent(ComponentName(app, ReminderReceiver::class.java))
        .apply { if (info != null) putExtra(Constants.Strategy.EXTRA, info) }

    @Test
    fun alarmPostsItsNotificationThenReschedulingStopsAtTheHiddenServiceName() {
        val info = ReminderInfo(1L, afternoon, 2, "Time to stretch")
        // The alarm service is asked for under a hidden name, which yields no service here.
        val stop = assertThrows(NullPointerException::class.java) { ReminderReceiver().onReceive(app, alarm(info)) }
        assertEquals("scheduleReminder", stop.stackTrace.first { it.className == ReminderManager::class.java.name }.methodName)

        assertEquals(afternoon, ReminderSp.lastReminderTime)
        val posted = notifications.single()
        assertEquals("Time to stretch", posted.extras.getString(Notification.EXTRA_TEXT))
        assertTrue(posted.contentIntent != null)
    }

    @Test
    fun onlyANewerReminderTimeIsHandled() {
        ReminderSp.lastReminderTime = afternoon
        val receiver = ReminderReceiver()
        // The same or an earlier time, no time, or no reminder at all: nothing is posted or planned.
        receiver.onReceive(app, alarm(ReminderInfo(1L, afternoon, 2, "again")))
        receiver.onReceive(app, alarm(ReminderInfo(2L, afternoon - 60_000, 2, "earlier")))
        receiver.onReceive(app, alarm(ReminderInfo(3L, 0L, 2, "no time")))
        receiver.onReceive(app, alarm(null))
        assertTrue(notifications.isEmpty())
        assertEquals(afternoon, ReminderSp.lastReminderTime)

        // A reminder's time is its hour and minute on the given day, to the minute.
        val at = Calendar.getInstance().apply { timeInMillis = ReminderManager.timeInMillisAt(7, afternoon, 30) }
        assertEquals(listOf(2026, Calendar.DECEMBER, 17, 7, 30, 0, 0), listOf(Calendar.YEAR, Calendar.MONTH,
            Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND).map { at.get(it) })
    }
}
