package habittracker.todolist.tickit.daily.planner.feature.create

import android.os.Looper
import android.view.View
import app.habit.dialogs.IconPickerSheet
import app.habit.dialogs.HabitEditViewModel
import app.habit.dialogs.RepeatRule
import app.habit.dialogs.SaveHabitContinuation
import app.pellavo.PellaVoInitializer
import habittracker.todolist.tickit.daily.planner.App
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitReminder
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.CounterPrefs

/**
 * The habit form: the goal that each goal type starts with, the name it asks for, and what saving
 * (SaveHabitContinuation) makes of the form's repeat rule.
 */
@RunWith(RobolectricTestRunner::class)
class HabitFormTest {

    @Test
    fun newHabitFormGivesEachGoalTypeItsGoalAndWantsAName() {
        val editor = Robolectric.buildActivity(HabitEditActivity::class.java).setup().get()
        val vm = editor.viewModel
        val form = editor.binding
        assertFalse(editor.isEditMode())
        assertEquals(View.GONE, form.goalLayout.visibility)

        // A timed goal starts at 900 (seconds), a counted one at 3 times a day.
        vm.goalType.value = 1
        assertEquals(900f, vm.goalValue.value)
        assertEquals(View.VISIBLE, form.goalLayout.visibility)
        vm.goalType.value = 2
        assertEquals(3f, vm.goalValue.value)
        // A value picked before is kept when its type comes back.
        vm.pageIndex = 1200
        vm.goalType.value = 1
        assertEquals(1200f, vm.goalValue.value)
        vm.goalType.value = 0
        assertEquals(View.GONE, form.goalLayout.visibility)

        // A blank name is refused: nothing is saved and the form stays open.
        form.nameInput.setText("   ")
        form.saveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", vm.habitName)
        assertTrue(form.saveButton.isEnabled)
        assertFalse(editor.isFinishing)
    }

    @Test
    fun newHabitsIconSheetListsEveryIconOnItsFirstTabAndATabForEachGroup() {
        if (PellaVoUtils.categories.isEmpty()) PellaVoInitializer.init(RuntimeEnvironment.getApplication() as App)
        val editor = Robolectric.buildActivity(HabitEditActivity::class.java).setup().get()
        editor.binding.iconLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog() as IconPickerSheet
        assertTrue(sheet.isShowing)
        // Groups 0 to 8 (group 8 is the category icons); a new habit opens on group 0.
        assertEquals(9, sheet.tabLayout.tabCount)
        assertEquals(0, sheet.tabLayout.selectedTabPosition)
        assertEquals((1..205).toList(), sheet.tabItems.value[0]!!.map { it.id })
        assertEquals(PellaVoUtils.categoryIds, sheet.tabItems.value[8]!!.map { it.id })
    }

    @Test
    fun savingBindsTheReminderToTheHabitAndTheFlagOfItsRepeatMode() {
        fun save(isNew: Boolean, habitId: Long, rule: RepeatRule, colour: Int): HabitReminder {
            val vm = HabitEditViewModel().apply {
                habitName = "Walk"
                iconId.value = 3
                backgroundId.value = colour
                repeatRule.value = rule
                dayPart.value = 1
                reminder = HabitReminder(0L, 8, 30, 0, 127, 0, true, "", 0L)
            }
            var saved = false
            val stop = runCatching { runBlocking { SaveHabitContinuation(isNew, habitId, vm, { saved = true }, null).invoke(this) } }
            // Saving stops where ReminderManager asks for the alarm service by a hidden name.
            assertTrue(stop.exceptionOrNull()?.message.orEmpty().contains("AlarmManager"))
            assertFalse(saved)
            return vm.reminder!!
        }

        CounterPrefs.lastBackgroundId = 0
        val before = System.currentTimeMillis()
        val onWeekdays = save(true, 0L, RepeatRule(repeatMode = 0, defaultFlag = 0b1000001), 6)
        // A new habit is named by its creation time; its colour is remembered for the next one.
        assertTrue(onWeekdays.habitId >= before)
        assertEquals(listOf(0, 0b1000001), listOf(onWeekdays.repeatMode, onWeekdays.repeatFlag))
        assertEquals(6, CounterPrefs.lastBackgroundId)

        // An edit keeps its id and the remembered colour; each mode takes its own flag.
        val perWeek = save(false, 42L, RepeatRule(1, 127, 0b1000, 4, 9), 2)
        assertEquals(42L, perWeek.habitId)
        assertEquals(listOf(1, 0b1000), listOf(perWeek.repeatMode, perWeek.repeatFlag))
        assertEquals(6, CounterPrefs.lastBackgroundId)
        val days = save(false, 42L, RepeatRule(2, 127, 0b1000, 4, 9), 2)
        assertEquals(listOf(2, 4), listOf(days.repeatMode, days.repeatFlag))
        val interval = save(false, 42L, RepeatRule(3, 127, 0b1000, 4, 9), 2)
        assertEquals(listOf(3, 9), listOf(interval.repeatMode, interval.repeatFlag))
    }
}
