/*
 * Restarts a journey from now. It writes a new unfinished JourneyData with the current time as
 * both start and update time, replacing any row with the same id. It then deletes level progress,
 * stores 0 as the remind date and posts the new row to journeyLiveData.
 */
package app.journey.viewmodel

import kotlinx.coroutines.CoroutineScope
import app.levels.AppDatabaseHolder
import remind.RemindDialogDates
import habittracker.todolist.tickit.daily.planner.journey.model.JourneyData

/**
 * 以当前时间重新创建 journey 数据并写入数据库，同时删除关卡进度、重置提醒日期
 */
internal class ResetJourneyCoroutine(
    private val journeyId: Long,
    private val viewModel: JourneyDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    // Java callers pass the continuation slot as a trailing argument.
    constructor(journeyId: Long, viewModel: JourneyDetailViewModel, continuation: Any?) : this(journeyId, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val journeyData = JourneyData()
        journeyData.journeyId = journeyId
        // LoadAllDayListCoroutine dates days from startTime, so after a reload the first day falls
        // on today.
        journeyData.startTime = System.currentTimeMillis()
        journeyData.updateTime = System.currentTimeMillis()
        journeyData.finished = false
        val journeyDao = AppDatabaseHolder.getDatabase()?.journeyDataDao
        // With no database nothing is written, but the progress deletion and the post still
        // happen.
        journeyDao?.insertOrReplace(journeyData)
        // 删除关卡进度
        AppDatabaseHolder.deleteLevelData(journeyId)
        RemindDialogDates.saveRemindDate(0L, journeyId);
        // Posted last, so observers receive the new journey only after its progress has been
        // deleted.
        viewModel.journeyLiveData.postValue(journeyData)
    }
}
