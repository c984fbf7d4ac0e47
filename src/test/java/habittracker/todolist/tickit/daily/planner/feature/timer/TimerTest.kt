package habittracker.todolist.tickit.daily.planner.feature.timer

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.crashreport.ExitDialogCallback
import app.handler.CallbackHandler
import app.pellavo.PellaVoInitializer
import app.session.IapManager
import app.settings.AppSettings
import habittracker.todolist.tickit.daily.planner.App
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitRecord
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils
import habittracker.todolist.tickit.daily.planner.reminder.ReminderInfo
import habittracker.todolist.tickit.daily.planner.reminder.ReminderReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The focus timer past its screen's signature check: the countdown view and its ticker with the
 * timer screen as their listener's owner (the screen is built but not created, so its check never
 * runs), and the timer reminder sheet.
 */
@RunWith(RobolectricTestRunner::class)
class TimerTest {

    private val app = RuntimeEnvironment.getApplication() as App

    @Before
    fun keepReminderBroadcastsUndelivered() {
        // Delivered, an alarm stops at the hidden service name (see ReminderReceiverTest); the sent intents are kept.
        shadowOf(app).registeredReceivers.filter { it.broadcastReceiver is ReminderReceiver }
            .forEach { app.unregisterReceiver(it.broadcastReceiver) }
    }

    @After
    fun stopTicker() {
        CountDownView.activeTimer?.cancel()
        CountDownView.activeTimer = null
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun waitFor(condition: () -> Boolean) {
        repeat(100) { if (condition()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    /** The timer screen holding [record], with a goal of [speed] seconds, and its countdown set up as the screen sets it. */
    private fun countdown(speed: Int, record: HabitRecord): Pair<TimerActivity, CountDownView> {
        val intent = Intent(app, TimerActivity::class.java).putExtra(IapManager.decodeString("", ""), speed)
        val timer = Robolectric.buildActivity(TimerActivity::class.java, intent).get()
        timer.habitRecord = record
        timer.progress = record.progressValue.toInt()
        timer.initialProgress = timer.progress
        val view = CountDownView(timer, null).apply {
            setSpeed(timer.speed)
            setShowProgressDot(false)
            initProgress(timer.progress)
            setOnCountdownEndListener(ExitDialogCallback(timer, 4))
            setProgressListener(CallbackHandler(timer, 1))
        }
        return timer to view
    }

    private fun sentReminders(): List<ReminderInfo> = shadowOf(app).broadcastIntents
        .filter { it.component?.className == ReminderReceiver::class.java.name }
        .map { it.getSerializableExtra(IapManager.decodeString("", "")) as ReminderInfo }

    @Test
    fun countdownShowsRemainingTimeCountsProgressAndFinishesTheRecord() {
        val record = HabitRecord().apply { progressValue = 45f }
        val (timer, view) = countdown(60, record)
        assertEquals("00:15", view.text)

        // Each whole second that passes adds one to the record's progress (saved off the main thread).
        fun oneSecond() { val before = record.progressValue; idle(1000); waitFor { record.progressValue == before + 1 } }
        view.startCountdown(timer.progress)
        repeat(5) { oneSecond() }
        assertEquals("00:10", view.text)
        assertEquals(50f, record.progressValue)

        // Paused, the remaining time holds; resumed, it runs on to the end.
        CountDownView.activeTimer!!.pause()
        idle(20_000)
        assertEquals("00:10", view.text)
        CountDownView.activeTimer!!.resume()
        repeat(9) { oneSecond() }
        assertEquals("00:01", view.text)
        idle(1000)
        assertEquals("00:00", view.text)
        assertEquals(2, timer.viewModel.timerState.value)
        waitFor { record.status == 1 }
        assertEquals(1, record.status)
        assertEquals(60f, record.progressValue)
        assertEquals(60f, record.targetValue)

        // The end sets a reminder at once, with the sound of the timer reminder settings.
        val reminder = sentReminders().single()
        assertEquals(8L, reminder.habitId)
        assertEquals(0, reminder.soundId)
        assertEquals(app.getString(R.string.guide_timer_end_reminder), reminder.customText)
    }

    @Test
    fun reminderSheetChoiceIsWhatTheTimerEndReminds() {
        // App.onCreate fills the sound table; here it stops at the licence check, so the test does.
        PellaVoInitializer.init(app)
        // A saved sound that is not in the table: the sheet marks the first one.
        AppSettings.selectedHabitId = 42
        AppSettings.firstSwitchChecked = false
        AppSettings.secondSwitchChecked = false
        val sheet = Robolectric.buildActivity(TimerReminderActivity::class.java).setup().get()
        waitFor { sheet.adapter.data.isNotEmpty() }
        assertEquals(PellaVoUtils.habitTemplatesById.size, sheet.adapter.data.size)
        assertEquals(listOf(0), sheet.adapter.data.indices.filter { sheet.adapter.data[it].selected })

        // With the reminder switched off the sounds can't be chosen.
        val list = sheet.findViewById<RecyclerView>(R.id.rv_elements)
        fun clickRow(position: Int) {
            list.scrollToPosition(position); idle(100)
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        clickRow(3)
        assertFalse(sheet.adapter.data[3].selected)

        sheet.binding.switches.switchOverlay.isChecked = true
        sheet.binding.switches.switchAutoClose.isChecked = true
        clickRow(3)
        assertEquals(listOf(3), sheet.adapter.data.indices.filter { sheet.adapter.data[it].selected })

        // Closing the sheet keeps the choice. Its close button runs the exit animation into a back
        // press, which on a device ends in finish(); Robolectric's back press skips that override.
        sheet.binding.btnClose.performClick()
        idle(1000)
        assertTrue(sheet.isFinishing)
        sheet.finish()
        val sound = PellaVoUtils.getHabitIdByTemplate(sheet.adapter.data[3])
        assertEquals(sound, AppSettings.selectedHabitId)

        val (timer, view) = countdown(2, HabitRecord())
        view.startCountdown(0)
        idle(3000)
        assertEquals(2, timer.viewModel.timerState.value)
        assertEquals(sound, sentReminders().single().soundId)

        // The sound switched off, the reminder comes without a sound; the reminder off, none comes.
        AppSettings.secondSwitchChecked = false
        countdown(1, HabitRecord()).second.startCountdown(0)
        idle(2000)
        assertEquals(-1, sentReminders().last().soundId)
        AppSettings.firstSwitchChecked = false
        countdown(1, HabitRecord()).second.startCountdown(0)
        idle(2000)
        assertEquals(2, sentReminders().size)
    }
}
