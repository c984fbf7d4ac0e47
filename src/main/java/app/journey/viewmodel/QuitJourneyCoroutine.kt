/*
 * Removes a journey. It deletes the JourneyData row by id, detaches the DAO's cached entities,
 * deletes the journey's level progress through AppDatabaseHolder and stores 0 as its remind date.
 */
package app.journey.viewmodel

import kotlinx.coroutines.CoroutineScope
import app.levels.AppDatabaseHolder
import remind.RemindDialogDates

/**
 * 移除并从数据库删除相应的 journey 数据
 */
internal class QuitJourneyCoroutine(private val journeyId: Long) : suspend (CoroutineScope) -> Unit {
    // Java callers pass the continuation slot as a trailing argument.
    constructor(journeyId: Long, continuation: Any?) : this(journeyId)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // 删除关卡进度
        val db = AppDatabaseHolder.getDatabase()
        db?.let {
            val journeyDataDao = it.journeyDataDao
            journeyDataDao.deleteByKey(journeyId)
            // greenDAO's detachAll drops cached entities, so later loads read from the database.
            journeyDataDao.detachAll()
        }
        // This and the remind reset run even when there is no database.
        AppDatabaseHolder.deleteLevelData(journeyId)
        RemindDialogDates.saveRemindDate(0L, journeyId)
    }
}
