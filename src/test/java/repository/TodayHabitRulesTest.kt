package repository

import habit.stats.DayHabitInfo
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitRecord
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/**
 * Which habits the today list shows (HabitRepository.filterTodayHabits), with the app started as
 * the manifest starts it: the licence stand-in refuses, so no database is open and no day has
 * a record yet.
 */
@RunWith(RobolectricTestRunner::class)
class TodayHabitRulesTest {

    // Thursday 17 December 2026, noon; weeks start on Sunday by default.
    private val thursday = Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 17, 12, 0, 0) }.timeInMillis

    private fun habit(id: Long, repeatMode: Int, repeatFlag: Int) = DayHabitInfo(
        thursday, id, 0, "habit $id", 0, 0, 0, id, 0, 1f, repeatMode, repeatFlag,
        HabitRecord().apply { habitId = id; recordDate = thursday }, 0, 0, 0, 0
    )

    private fun listedIds(vararg habits: DayHabitInfo): List<Long> =
        HabitRepository.filterTodayHabits(arrayListOf(*habits), thursday).map { it.habitId }

    @Test
    fun fixedWeekdaysListOnlyTheirDays() {
        // Monday 64 ... Thursday 8 ... Sunday 1.
        assertEquals(listOf(1L, 3L), listedIds(habit(1, 0, 8), habit(2, 0, 64 or 1), habit(3, 0, 127)))
    }

    @Test
    fun periodGoalsListAHabitOnlyWhenTheDaysLeftCanNoLongerMeetItWithoutToday() {
        // 14 days follow Thursday in December and in the year; nothing is done yet.
        val monthTight = habit(1, 3, 20)
        val monthLoose = habit(2, 3, 3)
        val yearTight = habit(3, 2, 15)
        val yearLoose = habit(4, 2, 14)
        // Done today: it stays on the list whatever days are left.
        val doneToday = habit(5, 3, 3).apply { habitRecord.status = 1 }
        assertEquals(listOf(1L, 3L, 5L), listedIds(monthTight, monthLoose, yearTight, yearLoose, doneToday))
        assertEquals(20, monthTight.periodDayCountGoal)
        assertEquals(0, monthTight.periodFinishedDayCount)
    }

    @Test
    fun weekGoalsCountTheDaysChosenAWeek() {
        // Repeat mode 1: the flag is the day count picked, 0b100000 for 1 day ... 0b1 for 6.
        // Two days follow Thursday in the week; nothing is done yet.
        val threeDays = habit(1, 1, 0b1000)
        val oneDay = habit(2, 1, 0b100000)
        assertEquals(listOf(1L), listedIds(threeDays, oneDay))
        assertEquals(3, threeDays.periodDayCountGoal)
        assertEquals(1, oneDay.periodDayCountGoal)
    }
}
