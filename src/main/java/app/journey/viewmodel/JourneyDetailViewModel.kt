/*
 * Holds the state of one journey's detail screen: the journey row, its DayItem stages, the current
 * day and the per-day JourneyRecord rows, all exposed as LiveData. Loading runs on Dispatchers.IO
 * in viewModelScope through the coroutine classes. LoadJourneyDataCoroutine posts journeyLiveData.
 * LoadAllDayListCoroutine reads journeyLiveData's start time, replaces dayItems, calls
 * updateDayState and then buildDayList. When the journey has not been delivered yet, day dates are
 * counted from today, so the journey should load before the day list. The flags below are plain
 * mutable fields that callers write.
 */
package app.journey.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.crashreport.DateUtils
import app.item.DayItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.levels.AppDatabaseHolder
import app.util.AppUtils
import base.BaseViewModel
import habittracker.todolist.tickit.daily.planner.journey.db.JourneyRecordDao
import habittracker.todolist.tickit.daily.planner.journey.model.JourneyData
import habittracker.todolist.tickit.daily.planner.journey.model.JourneyRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 当前一个天视为一个 **关卡**。
 */
class JourneyDetailViewModel : BaseViewModel() {

    /**
     * Day number of the last day, in list order, that is dated no later than today and is 100
     * percent complete, or 0 when none is. LoadAllDayListCoroutine resets and recomputes it, and
     * buildDayList can raise it again.
     */
    @JvmField
    var lastCompletedDay = 0

    fun getLastCompletedDay(): Int = lastCompletedDay

    var hasPendingRefresh = false
    /**
     * Reads true when its own field is set or when any of hasChanges, resetRequested, resetDone or
     * isForcedReload is true, so clearing the field alone does not make it read false.
     */
    var hasLoadedHistory = false
        get() = field || hasChanges || resetRequested || resetDone || isForcedReload

    // Set from the day, reset and quit actions; each one means the journey changed, as hasLoadedHistory does.
    @JvmField
    var hasChanges = false
    @JvmField
    var resetRequested = false
    @JvmField
    var resetDone = false
    @JvmField
    var isForcedReload = false

    // 行程信息
    val journeyLiveData = MutableLiveData<JourneyData?>()

    // 全部天的数据
    val daysLiveData = MutableLiveData<List<DayItem>?>()

    // 每个 **关卡**
    @JvmField
    var dayItems: List<DayItem> = emptyList()

    fun getDayItems(): List<DayItem> = dayItems

    val filteredDaysLiveData = MutableLiveData<List<DayItem>>()

    // 所有关卡的提示语
    val tipsLiveData = MutableLiveData<List<MultiItemEntity>?>()

    // 当前的 **关卡**
    val currentDayLiveData = MutableLiveData<DayItem?>()
    /**
     * Stays day 1 with no levels until updateDayState finds a day whose date equals the time it
     * was given.
     */
    @JvmField
    var currentDay = DayItem(1, emptyList())

    // 查看某次行程的每个 **关卡** 的完成情况
    val recordsLiveData = MutableLiveData<List<JourneyRecord>>()

    /**
     * 查看某次行程的每个 **关卡** 的完成情况
     */
    fun buildDayList(journeyId: Long) {
        // A journey that has not loaded yet counts as level 0, which makes the list show 30 days.
        val thisJourney = journeyLiveData.value
        val lastDay = thisJourney?.level ?: 0
        val recordList = mutableListOf<JourneyRecord>()
        // 查找每个天的记录
        val database = AppDatabaseHolder.getDatabase()
        // Without a database there are no stored records, so every shown day gets a placeholder
        // record.
        val listRecords = if (database == null) emptyList<JourneyRecord>()
            else {
            val recordDao = database.journeyRecordDao
            val query = recordDao.queryBuilder()
            query.where(JourneyRecordDao.Properties.JourneyId.eq(journeyId))
            query.list()
        }
        // Keyed by day number; when two records share a day, the later one in the query result
        // wins.
        val recordMap = HashMap<Int, JourneyRecord>()
        for (record in listRecords) {
            recordMap[record.day] = record
        }
        // 这里统一显示前多少天的情况（跟随初始关卡）
        val showDays = if (lastDay == 0) 30 else 10
        val days = dayItems
        val dayMap = HashMap<Int, DayItem>()
        for (day in days) {
            dayMap[day.day] = day
            // Only days dated up to now count, and a later complete day in the list overwrites an
            // earlier one.
            if (day.date <= System.currentTimeMillis()) {
                val percent = AppUtils.getCompletionPercent(day)
                if (percent == 100) lastCompletedDay =
                    day.day
            }
        }
        // A day from 1 to showDays with no record gets a new JourneyRecord with a null id, an
        // empty finished string and the planned level count, or 0 when dayItems has no such day.
        for (i in 1..showDays) {
            var thisDayRecord = recordMap[i]
            val thisDayItem = dayMap[i]
            if (thisDayRecord == null) {
                thisDayRecord = JourneyRecord(null, i, journeyId, "", thisDayItem?.levels?.size ?: 0)
            }
            recordList.add(thisDayRecord)
        }

        // postValue lets this run from the IO coroutines that call it.
        recordsLiveData.postValue(recordList)
    }

    /**
     * 判断当前 **关卡** 的状态（进行中、未开始还是已完本次卡），更新到每个关卡数据实例
     */
    fun updateDayState(now: Long) {
        // dayItems must not be empty, since last() throws on an empty list. When now is past the
        // final day's date, that day is posted as current and no per-day flags change.
        val lastDay: DayItem = dayItems.last()
        val lastDate = lastDay.date
        if (now > lastDate) {
            currentDayLiveData.postValue(dayItems.last())
            return
        }
        for (dayItem in dayItems) {
            // A day becomes current only when its date equals now exactly; LoadAllDayListCoroutine
            // passes the start of today.
            if (dayItem.date == now) {
                dayItem.isCurrent = true
                currentDay = dayItem
            }
            // Days with no levels are never left current or expanded, even when their date matched
            // above.
            if (dayItem.levels.isEmpty()) {
                dayItem.isCurrent = false
                dayItem.isExpanded = false
            }
            // The day posted here is the one matching DateUtils.dayMillisFrom(1, now), which need
            // not be the day stored in currentDay.
            if (dayItem.date == DateUtils.dayMillisFrom(1, now))
                currentDayLiveData.postValue(dayItem)
        }
    }

    /**
     * Posts null when there is no database or no row for the id.
     */
    fun loadJourney(journeyId: Long) {
        viewModelScope.launch(Dispatchers.IO, block = LoadJourneyDataCoroutine(journeyId, this))
    }

    /**
     * isInitialLoad chooses between posting every day and posting only the first few days. With
     * postResult false, dayItems and the records are still rebuilt, but no day list is posted.
     */
    fun loadAllDayList(journeyId: Long, isInitialLoad: Boolean, postResult: Boolean) {
        viewModelScope.launch(Dispatchers.IO, block = LoadAllDayListCoroutine(journeyId, this, isInitialLoad, postResult))
    }

    fun finishJourney() {
        viewModelScope.launch(Dispatchers.IO) { finishJourney(this@JourneyDetailViewModel) }
    }
}
