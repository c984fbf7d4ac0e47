/*
 * Queries the JourneyRecord for one journey and day on the calling dispatcher, then switches to
 * the main thread to decide whether callback runs. The decision compares the number of
 * finished-task characters with the day's planned level count.
 */
package app.journey.viewmodel

import kotlinx.coroutines.CoroutineScope
import app.item.DayItem
import app.levels.AppDatabaseHolder
import habittracker.todolist.tickit.daily.planner.journey.db.JourneyRecordDao
import habittracker.todolist.tickit.daily.planner.journey.model.JourneyRecord
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyDetailActivity.ObserveUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 查询当前天的记录，通过比较记录和计划里的任务数量，来决定要不要更新关卡
 * 没有记录、记录里没有完成的任务，或记录里的任务数 < 计划里的任务数时，在主线程调用 callback
 * @param day 当前天
 * @param callback 需要更新 day 的时候调用
 */
internal class LoadLastDayRecordCoroutine(
    private val journeyId: Long,
    private val day: DayItem,
    private val callback: ObserveUpdate,
) : suspend (CoroutineScope) -> Unit {
    // Java callers pass the continuation slot as a trailing argument.
    constructor(journeyId: Long, day: DayItem, callback: ObserveUpdate, continuation: Any?) : this(journeyId, day, callback)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val dayNum = day.day
        var lastDayRecord: JourneyRecord? = null
        // With no database, lastDayRecord stays null, so the callback still runs whenever the day
        // has levels.
        AppDatabaseHolder.getDatabase()?.let {
            val recordDao = it.journeyRecordDao
            val queryBuilder = recordDao.queryBuilder()
            queryBuilder.where(JourneyRecordDao.Properties.JourneyId.eq(journeyId))
            queryBuilder.where(JourneyRecordDao.Properties.Day.eq(dayNum))
            val listDays = queryBuilder.list()
            // Only the first matching row is used when several exist.
            if (listDays.size > 0) lastDayRecord = listDays[0]
        }
        withContext(Dispatchers.Main) {
            // A day with no planned levels never triggers the callback.
            if (day.levels.isNotEmpty()) {
                val record = lastDayRecord
                if (record == null) {
                    callback.run()
                } else {
                    if (!record.finishedTasks.isNullOrEmpty()) {
                        val characters = record.finishedTasks.toList().map { it.toString() }
                        // Example: with 3 levels, finishedTasks "ab" gives 2 < 3, so the callback
                        // runs, while "abc" gives 3 and it does not. Every character counts,
                        // including repeated ones.
                        if (characters.size < day.levels.size) {
                            callback.run()
                        }
                    } else callback.run()
                }
            }
        }
    }
}
