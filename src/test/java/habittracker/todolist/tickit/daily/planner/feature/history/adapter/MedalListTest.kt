package habittracker.todolist.tickit.daily.planner.feature.history.adapter

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.crashreport.DateUtils
import app.history.habitdetail.MedalAllViewModel
import app.settings.AppSettings
import app.support.MedalRecord
import com.google.gson.Gson
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.utils.MedalResUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Medals: the earned ones (MedalAllActivity) and the medal groups (the main screen's medal page). */
@RunWith(RobolectricTestRunner::class)
class MedalListTest {

    private val app = RuntimeEnvironment.getApplication()
    private val now = System.currentTimeMillis()

    @Before
    fun storeEarnedMedals() {
        // MedalResUtils is one object for the whole run: start from medals not yet earned.
        MedalResUtils.medals.values.forEach { it.isReach = false; it.time = 0L }
        // As saved when medals are earned: medal id to the time it was earned.
        AppSettings.medalData = Gson().toJson(
            mapOf(2L to DateUtils.addDays(-3, now), 11L to now, 1L to DateUtils.addDays(-30, now), 21L to DateUtils.addDays(-1, now))
        )
        // Read as the object does when the app first uses it.
        MedalResUtils.loadObtainedMedals()
    }

    @Test
    fun earnedMedalsListNewestFirstWithWhenTheyWereEarned() {
        val viewModel = MedalAllViewModel()
        viewModel.loadMedals()
        val deadline = System.currentTimeMillis() + 5000
        while (viewModel.medals.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val medals = viewModel.medals.value!!
        assertEquals(listOf(11L, 21L, 2L, 1L), medals.map { it.id })

        // As MedalAllActivity shows them.
        val adapter = MedalAllAdapter()
        adapter.setNewData(medals.toMutableList())
        val rows = rows(adapter)
        fun text(row: Int, id: Int) = rows[row].findViewById<TextView>(id).text.toString()
        assertEquals(
            listOf(app.getString(R.string.today_upper), app.getString(R.string.yesterday), app.getString(R.string.same_week_format, "3"),
                DateUtils.formatDate(DateUtils.addDays(-30, now))),
            rows.indices.map { text(it, R.id.mdl_tv_title) }
        )
        // What each medal asks for, by its group and count.
        assertEquals(app.getString(R.string.medal_perfect_days_desc, "3"), text(0, R.id.mdl_tv_content))
        assertEquals(app.getString(R.string.medal_best_streak_desc, "3"), text(1, R.id.mdl_tv_content))
        assertEquals(app.getString(R.string.medal_completion_desc, "10"), text(2, R.id.mdl_tv_content))
        assertEquals(app.getString(R.string.medal_first_completion_desc), text(3, R.id.mdl_tv_content))
        val icon = rows[1].findViewById<ImageView>(R.id.medal_list_item_icon).drawable
        assertEquals(MedalResUtils.obtainedIcons[21L], shadowOf(icon).createdFromResId)
    }

    @Test
    fun medalGroupsCountTheirEarnedMedals() {
        val groups = MedalResUtils.getMedalList()
        // Completion, perfect days, perfect-day streak.
        assertEquals(listOf(100L, 101L, 102L), groups.map { it.first })
        assertEquals(listOf(listOf(1L, 2L, 3L, 4L, 5L, 6L), listOf(11L, 12L, 13L, 14L, 15L, 16L), listOf(21L, 22L, 23L, 24L, 25L, 26L)),
            groups.map { group -> group.second.map { it.id } })

        val adapter = MedalAdapter(R.layout.medal_group_item, groups.toMutableList<Pair<Long, List<MedalRecord>>>())
        val rows = rows(adapter)
        assertEquals(listOf("2/6", "1/6", "1/6"), rows.map { it.findViewById<TextView>(R.id.medal_total_archives).text.toString() })
        // Earned medals show their own icon, the others the locked one.
        assertEquals(MedalResUtils.obtainedIcons[2L], MedalResUtils.getMedalIcon(MedalResUtils.medals[2L]!!))
        assertEquals(MedalResUtils.lockedIcons[3L], MedalResUtils.getMedalIcon(MedalResUtils.medals[3L]!!))
    }
}
