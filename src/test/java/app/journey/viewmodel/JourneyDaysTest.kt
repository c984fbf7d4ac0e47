package app.journey.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.crashreport.DateUtils
import app.journey.model.LevelInfo
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.journey.adapter.JourneyDetailUnJoinAdapter
import habittracker.todolist.tickit.daily.planner.journey.model.JourneyData
import items.DividerItem
import items.LevelRowItem
import items.TitleItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A journey's days as its detail screen loads them (JourneyDetailViewModel with
 * LoadAllDayListCoroutine over LevelData's stages), from journey data the test builds. The
 * journey store has no database here, so no day has a record yet.
 */
@RunWith(RobolectricTestRunner::class)
class JourneyDaysTest {

    private val today = DateUtils.startOfDay(System.currentTimeMillis())

    private fun journey(id: Long, daysAgo: Int, level: Int = 0) = JourneyData().apply {
        journeyId = id
        startTime = DateUtils.addDays(-daysAgo, today) + 9 * 3600_000L
        this.level = level
    }

    // Runs [action] and waits (bounded) until the live data gets a new value.
    private fun <T> LiveData<T>.await(action: () -> Unit): T {
        var seen = if (value != null) -1 else 0
        observeForever { seen++ }
        action()
        val end = System.currentTimeMillis() + 10_000
        while (seen < 1 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("no value posted", seen >= 1)
        return value!!
    }

    @Test
    fun aRunningJourneyHasThirtyDatedDaysTodayCurrentAndYesterdayChecked() {
        val vm = JourneyDetailViewModel()
        vm.journeyLiveData.value = journey(2, daysAgo = 3)
        val records = vm.recordsLiveData.await { vm.loadAllDayList(2, true, true) }

        val days = vm.daysLiveData.value!!
        assertEquals((1..30).toList(), days.map { it.day })
        days.forEachIndexed { i, day -> assertEquals(DateUtils.addDays(i, DateUtils.addDays(-3, today)), day.date) }
        // Journey 2 grows from 2 tasks on day 1 to 7 from day 21 on.
        assertEquals(listOf(2, 3, 4, 5, 6, 7), listOf(1, 4, 7, 11, 20, 30).map { days[it - 1].levels.size })
        // Day 4 is today; the day whose tasks decide whether the journey failed is yesterday.
        assertEquals(listOf(4), days.filter { it.isCurrent }.map { it.day })
        assertEquals(4, vm.currentDay.day)
        assertEquals(3, vm.currentDayLiveData.value!!.day)
        assertEquals(0, vm.lastCompletedDay)
        // A first run lists all 30 days in its history, each with the day's task count and none done.
        assertEquals((1..30).toList(), records.map { it.day })
        assertEquals(days.map { it.levels.size }, records.map { it.dayTaskCount })
        assertTrue(records.all { it.finishedTasks == "" && it.journeyId == 2L })
    }

    @Test
    fun laterLoadsShowTwoDaysAheadAndAnEndedJourneyChecksItsLastDay() {
        // Started today: a later load shows days up to two days ahead and has no day before to check.
        val fresh = JourneyDetailViewModel()
        fresh.journeyLiveData.value = journey(6, daysAgo = 0)
        fresh.recordsLiveData.await { fresh.loadAllDayList(6, false, true) }
        assertEquals(listOf(1, 2, 3), fresh.daysLiveData.value!!.map { it.day })
        assertEquals(30, fresh.dayItems.size)
        assertTrue(fresh.dayItems[0].isCurrent)
        assertNull(fresh.currentDayLiveData.value)

        // Started 40 days ago and taken before (level 1): no day is today, the last day is checked,
        // and the history lists 10 days.
        val ended = JourneyDetailViewModel()
        ended.journeyLiveData.value = journey(6, daysAgo = 40, level = 1)
        val records = ended.recordsLiveData.await { ended.loadAllDayList(6, true, true) }
        assertFalse(ended.dayItems.any { it.isCurrent })
        assertEquals(30, ended.currentDayLiveData.value!!.day)
        assertEquals((1..10).toList(), records.map { it.day })
        // Journey 6: 3 tasks on day 1, 4 on days 11 and 21, 1 on the others.
        assertEquals(listOf(3, 1, 1), records.take(3).map { it.dayTaskCount })
        assertEquals(listOf(1, 4, 1, 4), listOf(10, 11, 20, 21).map { ended.dayItems[it - 1].levels.size })
    }

    @Test
    fun aDayRowReusedForAnotherDayListsThatDaysTasks() {
        val vm = JourneyDetailViewModel()
        vm.journeyLiveData.value = journey(2, daysAgo = 3)
        vm.recordsLiveData.await { vm.loadAllDayList(2, true, true) }
        // The detail screen of a journey not taken lists its days; scrolling binds a row again.
        val adapter = JourneyDetailUnJoinAdapter(vm.dayItems.toMutableList(), 2)
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        val row = adapter.createViewHolder(list, 0)
        adapter.bindViewHolder(row, 0)
        adapter.bindViewHolder(row, 29)
        assertEquals(7, row.getView<RecyclerView>(R.id.rv_tasks).adapter!!.itemCount)
    }

    @Test
    fun finishingAJourneyCountsItAndStampsTheTime() {
        val vm = JourneyDetailViewModel()
        val data = journey(5, daysAgo = 29).apply { finishedCount = 1 }
        vm.journeyLiveData.value = data
        val before = System.currentTimeMillis()
        val finished = vm.journeyLiveData.await { vm.finishJourney() }!!
        assertTrue(finished.finished)
        assertEquals(2, finished.finishedCount)
        assertTrue(finished.lastFinishedTime >= before && finished.updateTime >= before)
    }

    @Test
    fun theJourneyListSuggestsThreeAndListsEveryJourneyOnce() {
        val vm = JourneyViewModel()
        val items = vm.journeyListState.await { vm.loadJourneys() }
        // No journey joined: no history, a row of three suggested challenges, then all twelve journeys.
        assertEquals(R.string.goals_challenges, (items[0] as TitleItem).title)
        val suggested = (items[1] as LevelRowItem).journeys.map { it.id }
        assertEquals(3, suggested.toSet().size)
        assertEquals(R.string.expand_your_journey, (items[2] as TitleItem).title)
        val listed = items.subList(3, items.size - 1).map { (it as LevelInfo).id }
        assertEquals((1L..12L).toSet(), listed.toSet())
        assertEquals(12, listed.size)
        assertEquals(suggested, listed.takeLast(3))
        assertTrue(items.last() is DividerItem)
    }
}
