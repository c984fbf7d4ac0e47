package habittracker.todolist.tickit.daily.planner.feature.create

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.handler.LiveDataListDispatcher
import app.pellavo.PellaVoInitializer
import habit.rules.HabitRules
import habittracker.todolist.tickit.daily.planner.App
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.habitdata.model.Habit
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
        assertEquals(91, PellaVoUtils.buildInHabits.size)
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

    @Test
    fun createScreenListsTheInitializersCategoriesAndATapHandsTheCategoryOn() {
        val app = RuntimeEnvironment.getApplication() as App
        if (PellaVoUtils.categories.isEmpty()) PellaVoInitializer.init(app)
        // The create screen's initialize() runs a signature check: its list is set up here as that
        // method does, and filled through the screen's own observer (LiveDataListDispatcher case 2).
        val screen = Robolectric.buildActivity(HabitCreateActivity::class.java).get()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        host.setContentView(list)
        list.adapter = screen.categoryAdapter
        screen.categoryAdapter.setOnItemChildClickListener(screen)
        LiveDataListDispatcher(screen, 2).onChanged(PellaVoUtils.categories.values.toMutableList())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals((1..18).toList(), screen.categoryAdapter.data.map { it.id })
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Hobbies", "Wellness"), rows.take(2).map { it.findViewById<TextView>(R.id.tv_title).text.toString() })
        assertEquals("Make time for what you enjoy.", rows[0].findViewById<TextView>(R.id.tv_content).text.toString())
        assertNotNull(rows[0].findViewById<ImageView>(R.id.iv_logo).drawable)

        // Tapping a row starts the built-in list for a result. The category and the start day go
        // under hidden extra names (both "" here), so the start day is what arrives.
        rows[1].findViewById<View>(R.id.layout_all).performClick()
        val next = shadowOf(screen).nextStartedActivityForResult
        assertEquals(BuildInHabitActivity::class.java.name, next.intent.component!!.className)
        assertEquals(101, next.requestCode)
    }

    @Test
    fun everyHabitTheListsAndGuideNameIsShipped() {
        PellaVoUtils.loadBuildInHabits(RuntimeEnvironment.getApplication())
        // The ids of BuildInHabitActivity's category lists and of the guide's presets
        // (GuideBaseFragment, SwitchSupplier, LazyViewProvider, LazySourceProvider, LazyValueSupplier, StateSupplier).
        val named = listOf(
            10001L, 10002L, 10003L, 10005L, 10006L, 10007L, 10008L, 10009L, 10010L, 10011L, 10012L, 10013L,
            10014L, 10015L, 10016L, 10017L, 10018L, 10019L, 10020L, 10021L, 10022L, 10023L, 10024L, 10025L,
            10026L, 10027L, 10028L, 10029L, 10030L, 10031L, 10032L, 10035L, 10036L, 10037L, 10038L, 10039L,
            10040L, 10041L, 10042L, 10043L, 10044L, 10045L, 10046L, 10047L, 10048L, 10049L, 10050L, 10051L,
            10052L, 10053L, 10055L, 10056L, 10057L, 10059L, 10064L, 10065L, 10066L, 10067L, 10068L, 10069L,
            10070L, 10071L, 10072L, 10073L, 10074L, 10075L, 10076L, 10077L, 10078L, 10079L, 10080L, 10081L,
            10083L, 10084L, 10085L, 10087L, 10088L, 10089L, 10090L, 10091L, 10092L, 10093L, 10094L, 10095L,
            30001L, 30002L, 30003L, 30004L, 30005L, 30006L, 30007L
        )
        val missing = named.filter { id ->
            PellaVoUtils.buildInHabits[id].let { it == null || it.name.isBlank() || it.des.isBlank() }
        }
        assertTrue("no built-in habit for $missing", missing.isEmpty())
    }
}
