package habittracker.todolist.tickit.daily.planner.feature.create

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import habit.rules.HabitRules
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.habitdata.model.Habit
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Built-in habits: read from the shipped English asset (PellaVoUtils.loadBuildInHabits), listed by
 * BuildInHabitAdapter, and a picked one filling the new-habit form.
 */
@RunWith(RobolectricTestRunner::class)
class BuildInHabitTest {

    @After
    fun forgetHabits() = HabitRules.habits.clear()

    @Test
    fun builtInHabitsListWithRowColoursAndFillTheFormWhenPicked() {
        val app = RuntimeEnvironment.getApplication()
        PellaVoUtils.loadBuildInHabits(app)
        assertEquals(21, PellaVoUtils.buildInHabits.size)
        // The user already has a habit named like the second one.
        HabitRules.habits.add(Habit().apply { name = "Yoga" })

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val adapter = BuildInHabitAdapter()
        list.adapter = adapter
        adapter.setNewInstance(mutableListOf(10001L, 10003L, 10010L))
        shadowOf(Looper.getMainLooper()).idle()
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(3, rows.size)

        assertEquals(listOf("Read", "Yoga", "Swim"), rows.map { it.findViewById<TextView>(R.id.tv_name).text.toString() })
        assertEquals("Read a few pages of a book.", rows[0].findViewById<TextView>(R.id.tv_content).text.toString())
        // Each row gives its habit the colour of its place in the list.
        assertEquals(listOf(0, 2, 3), listOf(10001L, 10003L, 10010L).map { PellaVoUtils.buildInHabits[it]!!.bgKey })
        // The habit the user has is checked; dividers run between the rows only.
        assertNull(rows[1].findViewById<ImageView>(R.id.iv_check).colorFilter)
        assertNotNull(rows[0].findViewById<ImageView>(R.id.iv_check).colorFilter)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), rows.map { it.findViewById<View>(R.id.divider).visibility })

        // Picking "Yoga": openEditor hands the habit over under a hidden extra name ("" here).
        val picked = PellaVoUtils.buildInHabits[adapter.getItem(1)]!!
        val editor = Robolectric.buildActivity(
            HabitEditActivity::class.java, Intent(app, HabitEditActivity::class.java).putExtra("", picked)
        ).setup().get()
        val vm = editor.viewModel
        assertEquals("Yoga", editor.binding.nameInput.text.toString())
        assertEquals(listOf(picked.iconOrderId, 2, 0), listOf(vm.iconId.value, vm.backgroundId.value, vm.dayPart.value))
        assertNull(vm.reminder)

        // "Read" brings its evening reminder; its reminder type names no time of day, so "any time".
        val read = PellaVoUtils.buildInHabits[10001L]!!
        val readForm = Robolectric.buildActivity(
            HabitEditActivity::class.java, Intent(app, HabitEditActivity::class.java).putExtra("", read)
        ).setup().get().viewModel
        assertEquals(listOf(21, 0, 0), listOf(readForm.reminder!!.hour, readForm.reminder!!.minute, readForm.dayPart.value))
        assertEquals(true, readForm.reminder!!.enable)
    }
}
