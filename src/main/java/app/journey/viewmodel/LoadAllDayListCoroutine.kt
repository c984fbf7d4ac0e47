/*
 * Rebuilds a journey's day list. It loads the saved JourneyRecord rows, builds the planned stages
 * with LevelData.buildStages, dates each day from the journey start and marks finished levels from
 * each day's record. The result replaces viewModel.dayItems, updateDayState picks the current day,
 * a list may be posted to daysLiveData, and buildDayList then posts the record rows. It is passed
 * as the block of viewModelScope.launch on Dispatchers.IO through invoke.
 */
package app.journey.viewmodel

import kotlinx.coroutines.CoroutineScope
import app.crashreport.DateUtils
import app.item.DayItem
import app.item.LevelItem
import app.levels.AppDatabaseHolder
import app.levels.LevelData
import app.util.AppUtils
import app.util2.Utils
import habittracker.todolist.tickit.daily.planner.journey.db.JourneyRecordDao
import habittracker.todolist.tickit.daily.planner.journey.model.JourneyRecord

/**
 * 从数据库加载所有天数记录，并设置到 dayItems 中。
 */
internal class LoadAllDayListCoroutine(
    private val journeyId: Long,
    private val viewModel: JourneyDetailViewModel,
    private val isInitialLoad: Boolean,
    private val postResult: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Lets an instance be handed straight to launch as its block.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val database = AppDatabaseHolder.getDatabase()
        val listRecords = if (database == null) {
            emptyList()
        } else {
            val recordDao = database.journeyRecordDao
            val query = recordDao.queryBuilder()
            query.where(JourneyRecordDao.Properties.JourneyId.eq(journeyId))
            query.list()
        }
        // A later record for the same day replaces an earlier one.
        val recordMap = HashMap<Int, JourneyRecord>()
        for (record in listRecords) {
            recordMap[record.day] = record
        }

        val dayItems = LevelData.buildStages(journeyId)

        val journeyLiveData = viewModel.journeyLiveData.value
        // When the journey has not been delivered yet, today is used as the start, so dates are
        // counted from today.
        val startTime = DateUtils.startOfDay(journeyLiveData?.startTime ?: System.currentTimeMillis())
        val currentTime = DateUtils.startOfDay(System.currentTimeMillis())

        // Cleared first so that a value from an earlier load does not remain when no day is
        // complete now.
        viewModel.lastCompletedDay = 0

        var i = 0

        for (dayItem in dayItems) {
            // The offset is the list position starting at 0, not dayItem.day.
            val day = i++
            dayItem.date = DateUtils.dayMillis(day, startTime)

            val thisDay = dayItem.day
            val record = recordMap[thisDay]
            if (record != null) {
                val finishedChars = record.finishedTasks
                if (!finishedChars.isNullOrEmpty()) {
                    // Each character of finishedTasks is one finished level key; for example "ac"
                    // marks the levels keyed "a" and "c" as done.
                    val finishedTasks = finishedChars.toList().map(Char::toString)
                    val plannedLevels = dayItem.levels
                    val updatedList = mutableListOf<LevelItem>()

                    // Unfinished levels go first in their planned order, and finished ones follow
                    // in the order the record lists them. A key in the record that matches no
                    // planned level is dropped.
                    for (planned in plannedLevels) {
                        if (planned.key !in finishedTasks) {
                            updatedList.add(planned)
                        }
                    }

                    for (key in finishedTasks) {
                        val doneItem = plannedLevels.find { it.key == key }
                        doneItem?.let {
                            it.isDone = true
                            updatedList.add(it)
                        }
                    }

                    dayItem.levels = updatedList

                    // Only days dated today or earlier can set lastCompletedDay; a later complete
                    // day overwrites an earlier one.
                    if (dayItem.date <= currentTime && AppUtils.getCompletionPercent(dayItem) == 100) {
                        viewModel.lastCompletedDay = thisDay
                    }
                }
            }
        }

        val daysLiveData = viewModel.daysLiveData
        // Both branches store dayItems and update the state the same way; they differ only in what
        // is posted, either the whole list or the filtered list from presentInitialDays.
        if (isInitialLoad) {
            viewModel.dayItems = dayItems
            viewModel.updateDayState(currentTime)
            if (postResult) daysLiveData.postValue(viewModel.dayItems)
        } else {
            viewModel.dayItems = dayItems
            viewModel.updateDayState(currentTime)
            if (postResult) {
                presentInitialDays(dayItems, currentTime)
            }
        }

        // Runs after dayItems is replaced, because buildDayList reads it.
        viewModel.buildDayList(journeyId)
    }

    private fun presentInitialDays(dayItems: List<DayItem>, currentTime: Long) {
        // Posts days dated no later than DateUtils.addDays(showDays, currentTime), with 30 in
        // debug mode and 2 otherwise.
        val showDays = if (Utils.isAppDebugOpen(AppUtils.getAppContext())) {
            30
        } else 2
        viewModel.daysLiveData.postValue(dayItems.filter { it.date <= DateUtils.addDays(showDays, currentTime) })
    }

}
