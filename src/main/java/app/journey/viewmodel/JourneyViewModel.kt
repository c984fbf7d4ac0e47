/*
 * Builds the journey screen's list on the IO dispatcher and publishes it through journeyListState.
 * Started journeys are read newest first, and each one becomes a JourneyItem by matching its
 * per-day records against the stages from LevelData. Up to three suggested ids, picked by
 * LevelData.stageProvider, form a challenge row. A fixed order of twelve journey ids fills the
 * remaining section. cachedJourneys keeps the last built history items for outside readers.
 */
package app.journey.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.crashreport.DateUtils
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.journey.db.JourneyDataDao
import habittracker.todolist.tickit.daily.planner.journey.db.JourneyRecordDao
import habittracker.todolist.tickit.daily.planner.journey.model.JourneyData
import habittracker.todolist.tickit.daily.planner.journey.model.JourneyRecord
import app.item.DayItem
import items.DividerItem
import items.JourneyItem
import items.JourneysItem
import app.journey.model.LevelInfo
import items.LevelRowItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import items.TitleItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.levels.AppDatabaseHolder
import app.levels.LevelData
import app.util.AppUtils

class JourneyViewModel : BaseViewModel() {
    /**
     * Reset to null at the start of every load and filled only when at least one started journey
     * exists.
     */
    var cachedJourneys: ArrayList<JourneyItem>? = null
    /**
     * Set once in init to the start of the day on which the view model was created.
     */
    var today: Long = 0
    val journeyListState: MutableLiveData<List<MultiItemEntity>> = MutableLiveData<List<MultiItemEntity>>()

    init {
        today = DateUtils.getDayStart(System.currentTimeMillis())
    }

    /**
     * All work runs on the IO dispatcher and results leave only through postValue, so this may be
     * called from the main thread; each call rebuilds the whole list.
     */
    fun loadJourneys() {
        this.viewModelScope.launch(Dispatchers.IO) {
            val allJourneys: HashMap<Long, LevelInfo> = LevelData.levelInfos
            val listItems: MutableList<MultiItemEntity> =
                ArrayList<MultiItemEntity>()
            val appDatabase = AppDatabaseHolder.database
            val journeys: List<JourneyData> =
                if (appDatabase != null) {
                    val journeyDataDao: JourneyDataDao = appDatabase.journeyDataDao
                    val journeyDataQueryBuilder = journeyDataDao.queryBuilder()
                    val startTime = JourneyDataDao.Properties.StartTime
                    // Rows whose StartTime is 0 are left out; the rest are ordered newest start
                    // first, which sets the order of the history section.
                    journeyDataQueryBuilder.where(startTime.notEq(0L))
                    journeyDataQueryBuilder.orderDesc(startTime)
                    journeyDataQueryBuilder.list()
                } else {
                    emptyList()
                }
            val journeyItems = ArrayList<JourneyItem>()
            this@JourneyViewModel.cachedJourneys = null
            if (!journeys.isEmpty()) {
                listItems.add(TitleItem(R.string.history_title))
                for (journeyData in journeys) {
                    val journeyId = journeyData.getJourneyId()
                    val recordDatabase = AppDatabaseHolder.database
                    val journeyRecordList: List<JourneyRecord> =
                        if (recordDatabase != null) {
                            val journeyRecordQb = recordDatabase.journeyRecordDao.queryBuilder()
                            journeyRecordQb.where(
                                JourneyRecordDao.Properties.JourneyId.eq(
                                    journeyId
                                )
                            )
                            journeyRecordQb.list()
                        } else {
                            emptyList()
                        }
                    val recordMap =
                        HashMap<Int, JourneyRecord>()
                    // Keyed by day number; if two records share a day, the one later in the query
                    // result wins.
                    for (record in journeyRecordList) recordMap.set(record.getDay(), record)
                    val stages: ArrayList<DayItem> =
                        LevelData.buildStages(journeyData.getJourneyId())
                    val startDay: Long =
                        DateUtils.getDayStart(journeyData.getStartTime())
                    var todayDayItem: DayItem? = null
                    var maxCompletionDayItem: DayItem? = null
                    var i = 0
                    for (dayItem in stages) {
                        // Stage n is dated n days after the journey's start day, e.g. stage 0
                        // falls on the start day itself and stage 2 falls two days later.
                        val dayIndex = i++
                        dayItem.date = DateUtils.addDays(dayIndex, startDay)
                        val existingRecord: JourneyRecord? = recordMap.get(dayItem.day)
                        if (existingRecord != null) {
                            val tasks: String? = existingRecord.getFinishedTasks()
                            if (tasks != null && !tasks.isEmpty()) {
                                // Each character of the finished tasks string is one task symbol
                                val symbols =
                                    ArrayList<String?>()
                                // A level counts as finished when its key equals one of these
                                // one-character strings, e.g. finished tasks "ac" marks the levels
                                // keyed "a" and "c".
                                for (c in tasks.toCharArray()) {
                                    symbols.add("" + c)
                                }
                                for (levelItem in dayItem.levels) if (symbols.contains(
                                        levelItem.key
                                    )
                                ) levelItem.isFinished = true
                            }
                        }
                        // The stage dated today; if no stage matches, the journey item gets day 0
                        // and a completion of 0.
                        if (dayItem.date == DateUtils.getDayStart(System.currentTimeMillis())) todayDayItem =
                            dayItem
                        // Stages are walked in order, so this ends as the last stage dated up to
                        // today that is 100 percent complete; its day, or 0 if there is none, is
                        // the second number given to JourneyItem.
                        if (dayItem.date <= DateUtils.getDayStart(System.currentTimeMillis()) && AppUtils.getCompletionPercent(
                                dayItem
                            ) == 100
                        ) maxCompletionDayItem = dayItem
                    }
                    // Throws if the journey id has no entry in LevelData.levelInfos.
                    val levelInfo: LevelInfo = allJourneys.get(journeyData.getJourneyId())!!
                    val journeyItem = JourneyItem(
                        levelInfo,
                        if (todayDayItem != null) todayDayItem.day else 0,
                        if (maxCompletionDayItem != null) maxCompletionDayItem.day else 0,
                        stages.size,
                        if (todayDayItem != null) AppUtils.getCompletionPercent(
                            todayDayItem
                        ) else 0
                    )
                    journeyItems.add(journeyItem)
                }
                this@JourneyViewModel.cachedJourneys = journeyItems
                listItems.add(JourneysItem(journeyItems))
            }
            // Three suggested journey ids, chosen by the stage provider value
            val firstChallengeId: Long = when (LevelData.stageProvider.value) {
                2 -> 12L
                3 -> 1L
                4 -> 10L
                5 -> 11L
                6 -> 2L
                else -> 3L
            }
            val secondChallengeId: Long = when (LevelData.stageProvider.value) {
                2 -> 11L
                3 -> 10L
                4 -> 11L
                5 -> 5L
                6 -> 12L
                else -> 1L
            }
            val thirdChallengeId: Long = when (LevelData.stageProvider.value) {
                2 -> 2L
                3 -> 11L
                4, 5 -> 12L
                6 -> 11L
                else -> 4L
            }
            val challengeJourneys: ArrayList<LevelInfo> = ArrayList<LevelInfo>()
            // A suggestion already present in the history is dropped, so the challenge list can
            // hold zero to three entries.
            if (journeyItems.none { it.levelInfo.id == firstChallengeId }) {
                challengeJourneys.add(allJourneys.get(firstChallengeId)!!)
            }
            if (journeyItems.none { it.levelInfo.id == secondChallengeId }) {
                challengeJourneys.add(allJourneys.get(secondChallengeId)!!)
            }
            if (journeyItems.none { it.levelInfo.id == thirdChallengeId }) {
                challengeJourneys.add(allJourneys.get(thirdChallengeId)!!)
            }
            // The row and its title appear only with two or more suggestions; e.g. if two of the
            // three are already started, no row is shown, though the leftover one is still
            // appended further down.
            if (challengeJourneys.size >= 2) {
                listItems.add(TitleItem(R.string.goals_challenges))
                listItems.add(LevelRowItem(challengeJourneys))
            }
            // Fixed display order for the expand section; every one of these ids must exist in
            // levelInfos, or the !! throws.
            val series1: ArrayList<LevelInfo> =
                arrayListOf<LevelInfo>(
                    allJourneys.get(1L)!!,
                    allJourneys.get(2L)!!,
                    allJourneys.get(4L)!!,
                    allJourneys.get(6L)!!,
                    allJourneys.get(7L)!!,
                    allJourneys.get(9L)!!,
                    allJourneys.get(10L)!!,
                    allJourneys.get(12L)!!,
                    allJourneys.get(11L)!!,
                    allJourneys.get(8L)!!,
                    allJourneys.get(5L)!!,
                    allJourneys.get(3L)!!
                )
            listItems.add(TitleItem(R.string.expand_your_journey))
            // Suggestions and started journeys are skipped here and appended afterwards, so the
            // section lists the rest first, then the suggestions, then the started journeys in
            // history order.
            for (levelInfo in series1) {
                if (challengeJourneys.any { it.id == levelInfo.id }) continue
                if (journeyItems.any { it.levelInfo.id == levelInfo.id }) continue
                listItems.add(levelInfo)
            }
            for (levelInfo in challengeJourneys) listItems.add(levelInfo)
            for (item in journeyItems) listItems.add(item.levelInfo)
            listItems.add(DividerItem())
            // postValue hands the list to the main thread; if several loads finish close together,
            // observers may see only the last one.
            this@JourneyViewModel.journeyListState.postValue(listItems)
        }
    }
}
