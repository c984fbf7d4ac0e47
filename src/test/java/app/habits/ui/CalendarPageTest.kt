package app.habits.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.callbacks.LiveDataUpdateObserver
import app.crashreport.DateUtils
import app.handler.LiveDataObserverDispatcher
import habit.stats.DayCompletion
import habit.stats.WeekHistogramInfo
import habit.stats.WeekInfo
import habittracker.todolist.tickit.daily.planner.widget.calendar.HistoryCalendarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The calendar page of the main screen (CalendarFragment), fed through the observers it
 * registers on its view model. Its initViews runs the signature checks, so the test hands it
 * the views that initViews would look up.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarPageTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun page() = CalendarFragment().apply {
        calendarView = HistoryCalendarView(app, Robolectric.buildAttributeSet().build())
        previousMonthButton = ImageView(app)
        nextMonthButton = ImageView(app)
        dateView = TextView(app)
        tipView = TextView(app)
        titleView = TextView(app)
    }

    private fun key(time: Long) = "%d%02d%02d".format(DateUtils.getYear(time), DateUtils.getMonth(time), DateUtils.getDay(time))

    @Test
    fun calendarMarksEachDayByItsShareOfFinishedHabits() {
        val today = DateUtils.startOfDay(System.currentTimeMillis())
        val longAgo = DateUtils.addDays(-40, today)
        val yesterday = DateUtils.addDays(-1, today)
        val page = page()
        // Oldest first, as the view model posts them.
        LiveDataObserverDispatcher(page, 4).onChanged(
            listOf(
                DayCompletion(2, 2, longAgo, true),
                DayCompletion(1, 3, yesterday, false),
                DayCompletion(0, 2, today, false)
            )
        )
        val marks = page.calendarView.delegate.schemeMap
        assertEquals(3, marks.size)
        assertEquals(2, marks[key(longAgo)]!!.schemes.single().type) // all finished
        assertEquals("33", marks[key(yesterday)]!!.scheme) // 1 of 3
        assertEquals(1, marks[key(yesterday)]!!.schemes.single().type)
        assertNull(marks[key(today)]!!.scheme) // nothing finished
        assertFalse(marks[key(today)]!!.hasScheme())
        // Months can be paged back to the first record, and on to this month.
        val delegate = page.calendarView.delegate
        assertEquals(listOf(DateUtils.getYear(longAgo), DateUtils.getMonth(longAgo), DateUtils.getYear(today), DateUtils.getMonth(today)),
            listOf(delegate.minYear, delegate.minMonth, delegate.maxYear, delegate.maxMonth))
        assertEquals(View.VISIBLE, page.previousMonthButton.visibility)
        assertEquals(View.INVISIBLE, page.nextMonthButton.visibility)
        assertEquals(DateUtils.getMonth(today), page.calendarView.curMonth)

        // Records of this month only: no paging.
        val recent = page()
        LiveDataObserverDispatcher(recent, 4).onChanged(listOf(DayCompletion(1, 1, today, true)))
        assertEquals(View.INVISIBLE, recent.previousMonthButton.visibility)
        assertEquals(recent.calendarView.delegate.minMonth, recent.calendarView.delegate.maxMonth)
    }

    @Test
    fun weekHistogramShowsTwoWeeksAndAMoreLinkFromThree() {
        fun week(n: Int) = WeekHistogramInfo(0L, "", WeekInfo(n * 7L, n * 7L + 6), arrayListOf())
        val page = page()
        LiveDataUpdateObserver(page, 5).onChanged(listOf(week(3), week(2), week(1)))
        assertEquals(listOf(week(3), week(2)), page.histogramAdapter.data)
        assertEquals(View.VISIBLE, page.tipView.visibility)
        assertEquals(View.VISIBLE, page.titleView.visibility)

        LiveDataUpdateObserver(page, 5).onChanged(listOf(week(1)))
        assertEquals(listOf(week(1)), page.histogramAdapter.data)
        assertEquals(View.INVISIBLE, page.tipView.visibility)

        LiveDataUpdateObserver(page, 5).onChanged(emptyList<WeekHistogramInfo>())
        assertEquals(View.GONE, page.titleView.visibility)
    }
}
