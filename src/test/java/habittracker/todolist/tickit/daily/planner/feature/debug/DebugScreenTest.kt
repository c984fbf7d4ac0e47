package habittracker.todolist.tickit.daily.planner.feature.debug

import android.os.Looper
import android.view.View
import android.widget.Switch
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.debug.DebugPrefs
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * DebugActivity runs no check (nothing in the app opens it); the ad and built-in habit debug
 * screens it leads to run signature checks first, so only the intent to them and the built-in
 * habit screen's list adapter are looked at.
 */
@RunWith(RobolectricTestRunner::class)
class DebugScreenTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun switchOf(row: View) = (0 until (row as LinearLayout).childCount).map { row.getChildAt(it) }
        .filterIsInstance<Switch>().single()

    @Test
    fun switchesFlipTheirSettingsAndSignedOutDeleteOnlyTells() {
        val screen = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        idle()
        assertFalse(DebugPrefs.debugOption0)
        screen.findViewById<View>(R.id.debug_option_0).performClick()
        assertTrue(DebugPrefs.debugOption0)
        // The row is redrawn with the new state; a second tap turns it off again.
        assertTrue(switchOf(screen.findViewById(R.id.debug_option_0)).isChecked)
        screen.findViewById<View>(R.id.debug_option_0).performClick()
        assertFalse(DebugPrefs.debugOption0)
        assertFalse(switchOf(screen.findViewById(R.id.debug_option_0)).isChecked)

        // "Delete cloud data" with nobody signed in: a toast, no progress dialog, no delete.
        screen.findViewById<View>(R.id.debug_item_k).performClick()
        idle()
        assertEquals(1, ShadowToast.shownToastCount())
        assertNull(screen.progressDialog)
        assertNull(ShadowDialog.getLatestDialog())

        // The ad row opens the ad debug screen.
        screen.findViewById<View>(R.id.debug_item_j).performClick()
        assertEquals(DebugAdActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun allBuiltInHabitsListTheirNamesAndDescriptions() {
        PellaVoUtils.loadBuildInHabits(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        // As DebugAllBuildInActivity sets it up, past its signature checks.
        val adapter = BuildInHabitAdapter(R.layout.item_build_in_habit, null)
        list.adapter = adapter
        adapter.setNewData(arrayListOf(10001L, 10019L))
        idle()
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Read", "Run"), rows.map { it.findViewById<TextView>(R.id.tv_name).text.toString() })
        assertEquals("Go for a run.", rows[1].findViewById<TextView>(R.id.tv_content).text.toString())
    }
}
