package habittracker.todolist.tickit.daily.planner.feature.today

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CategoryTabAdapter
import app.crashreport.DateUtils
import app.today.HabitItem
import app.today.HabitListEntry
import app.today.HabitListHeader
import habit.stats.DayHabitInfo
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitRecord
import habittracker.todolist.tickit.daily.planner.widget.LinearProgressView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The rows of the today list (TodayAdapter) for the entries the today page hands it: a habit's
 * done / skipped / pending state on its day, its counted or timed progress and its period goal.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class TodayListTest {

    private val now = System.currentTimeMillis()
    // A day's entries carry the start of their day.
    private val today = DateUtils.startOfDay(now)

    private fun row(
        id: Long, record: HabitRecord, goalType: Int = 0, goal: Float = 0f, day: Long = today,
        repeatMode: Int = 0, periodGoal: Int = 0, periodDone: Int = 0
    ) = HabitItem(
        DayHabitInfo(
            day, id, 0, "habit $id", 0, 0, 0, id, goalType, goal, repeatMode, 127,
            record.apply { habitId = id; recordDate = day }, 0, 0, periodGoal, periodDone
        )
    )

    // The list of the today page, with the adapter and entries as TodayFragment sets them.
    private fun show(vararg entries: HabitListEntry): List<View> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        list.adapter = TodayAdapter(entries.toMutableList())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(entries.size, list.childCount)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    private fun View.progress() = findViewById<LinearProgressView>(R.id.linear_progress).progress

    @Test
    fun rowsShowEachHabitsStateAndProgressForToday() {
        val rows = show(
            HabitListHeader("All day"),
            HabitListHeader(0),
            row(1, HabitRecord().apply { id = 11L; status = 1 }),
            row(2, HabitRecord().apply { id = 12L; status = 2 }),
            // Timed goal of 5 minutes, 2 done; counted goal of 5, 2 done; a plain habit.
            row(3, HabitRecord().apply { progressValue = 120f }, goalType = 1, goal = 300f),
            row(4, HabitRecord().apply { progressValue = 2f }, goalType = 2, goal = 5f),
            row(5, HabitRecord())
        )
        assertEquals("All day", rows[0].text(R.id.header))
        assertFalse(rows[1].shown(R.id.header))

        assertEquals("habit 1", rows[2].text(R.id.tv_title))
        assertEquals("Done", rows[2].text(R.id.progress_text))
        assertTrue(rows[2].shown(R.id.iv_status_change))
        assertEquals("Skipped", rows[3].text(R.id.progress_text))

        assertEquals("02:00/05:00", rows[4].text(R.id.progress_text))
        assertEquals(40, rows[4].progress())
        assertFalse(rows[4].shown(R.id.iv_status_change))
        assertEquals("2 / 5 hours", rows[5].text(R.id.progress_text))
        assertEquals(40, rows[5].progress())

        assertFalse(rows[6].shown(R.id.footer_layout))
    }

    @Test
    fun periodGoalsPastAndFutureDays() {
        val yesterday = DateUtils.addDays(-1, today)
        val tomorrow = DateUtils.addDays(1, today)
        val rows = show(
            row(1, HabitRecord(), repeatMode = 2, periodGoal = 3, periodDone = 1),
            // Met the month's goal already: nothing more to do today.
            row(2, HabitRecord(), repeatMode = 3, periodGoal = 2, periodDone = 2),
            row(3, HabitRecord().apply { progressValue = 60f }, goalType = 1, goal = 300f, day = yesterday),
            row(4, HabitRecord(), day = tomorrow)
        )
        // The label is upper-cased around the period count (failed with an index of -1 before).
        assertEquals("THIS WEEK 1/3 DAYS", rows[0].text(R.id.weekly_progress_text))
        assertTrue(rows[0].shown(R.id.v_divider))
        assertFalse(rows[0].shown(R.id.footer_layout))

        assertEquals("THIS MONTH 2/2 DAYS", rows[1].text(R.id.weekly_progress_text))
        assertEquals("Goal completed", rows[1].text(R.id.progress_text))

        // A past day left open counts as skipped, with the progress it had.
        assertEquals("Skipped, 01:00/05:00", rows[2].text(R.id.progress_text))
        assertEquals(20, rows[2].progress())

        // A future day can't be checked yet.
        assertFalse(rows[3].shown(R.id.iv_status))
        assertFalse(rows[3].shown(R.id.container_layout))
        assertFalse(rows[3].shown(R.id.iv_secondary_status))
        assertFalse(rows[3].shown(R.id.footer_layout))
    }

    @Test
    fun theMoreIconOfTodaysRowOpensTheHabitPopup() {
        val rows = show(HabitListHeader("All day"), row(1, HabitRecord()))
        val adapter = (rows[1].parent as RecyclerView).adapter as TodayAdapter
        // The today tutorial finds its anchors on the habit row, not on the header.
        for (id in listOf(R.id.h_frequency, R.id.iv_icon, R.id.card_view, R.id.ll_today_habit_known_count_layout)) {
            assertNull(adapter.getViewByPosition(0, id))
            assertNotNull(adapter.getViewByPosition(1, id))
        }

        val icon = rows[1].findViewById<View>(R.id.iv_secondary_status)
        icon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
    }

    @Test
    fun aCardExpandsAfterTheListShrankBelowTheOneOpenBefore() {
        // Counted goals far from done open their card when their check circle is tapped.
        val rows = show(HabitListHeader("All day"), row(1, HabitRecord(), 1, 10f), row(2, HabitRecord(), 1, 10f), row(3, HabitRecord(), 1, 10f))
        val list = rows[3].parent as RecyclerView
        val adapter = list.adapter as TodayAdapter
        rows[3].findViewById<View>(R.id.container_layout).performClick()
        assertEquals(3, adapter.expandedPosition)

        // The day's list loses two habits, then the remaining card opens.
        adapter.setNewData(mutableListOf(HabitListHeader("All day"), row(1, HabitRecord(), 1, 10f)))
        shadowOf(Looper.getMainLooper()).idle()
        list.getChildAt(1).findViewById<View>(R.id.container_layout).performClick()
        assertEquals(1, adapter.expandedPosition)
    }

    @Test
    fun eachDayPartTabShowsItsIcon() {
        // The today page's day-part tabs, as CategoryTabAdapter builds them.
        val context = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tabs = CategoryTabAdapter(TodayFragment())
        val tab = (tabs.getTitleView(1, context) as View).findViewById<View>(R.id.ll_content)
        val icon = tab.findViewById<ImageView>(R.id.iv)
        assertEquals(View.VISIBLE, icon.visibility)
        assertNotNull(icon.drawable)
    }
}
