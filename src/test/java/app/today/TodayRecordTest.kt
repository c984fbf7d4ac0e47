package app.today

import android.os.Looper
import habit.stats.DayHabitInfo
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/**
 * What the today page's view model (TodayViewModel) records for a habit's day: progress towards
 * a counted goal, done once it is reached, skipped, and the week's done days.
 */
@RunWith(RobolectricTestRunner::class)
class TodayRecordTest {

    @Test
    fun progressRecordsTheDayAndMarksItDoneAtTheGoal() {
        val day = System.currentTimeMillis()
        // A count goal of 5 a day, 3 days a week, done on 1 day so far.
        val item = HabitItem(DayHabitInfo(day, 7, 0, "habit 7", 0, 0, 0, 7, 2, 5f, 1, 0b1000, HabitRecord(), 0, 0, 3, 1))
        val record = item.info.habitRecord
        val vm = TodayViewModel()
        // February 2024: the calendar marks are rebuilt for each of its 29 days.
        vm.selectedDate = Calendar.getInstance().apply { set(2024, Calendar.FEBRUARY, 10) }.timeInMillis
        var written = 0

        vm.updateProgress(item, 3) { written++ }
        assertEquals(listOf(3f, 3f, 5f, 0), listOf(record.progressValue, record.lastAddValue, record.targetValue, record.status))
        assertEquals(7L, record.habitId)
        assertEquals(day, record.recordDate)
        assertEquals(1, item.info.periodFinishedDayCount)

        vm.updateProgress(item, 5) { written++ }
        assertEquals(listOf(5f, 2f, 1f), listOf(record.progressValue, record.lastAddValue, record.status.toFloat()))
        assertEquals(2, item.info.periodFinishedDayCount)

        // Skipping counts no done day of the week.
        vm.doRecord(item, 2) { written++ }
        assertEquals(2, record.status)
        assertEquals(2, item.info.periodFinishedDayCount)

        // Each write hands back to the screen on the main thread.
        var waits = 0
        while ((written < 3 || vm.schemeMapData.value == null) && waits++ < 250) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(3, written)
        assertNotNull(vm.schemeMapData.value)
        assertEquals(29, vm.schemeMapData.value!!.size)
    }
}
