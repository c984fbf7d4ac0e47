package app.levels

import app.journey.db.JourneyDaoSession
import habittracker.todolist.tickit.daily.planner.journey.db.JourneyRecordDao
import habittracker.todolist.tickit.daily.planner.journey.model.JourneyData
import habittracker.todolist.tickit.daily.planner.journey.model.JourneyDataAndRecord

// Holds the journey database session; without one the journey store is empty.
object AppDatabaseHolder {

    @JvmField
    var session: JourneyDaoSession? = null

    // The session under the names that callers use.
    var journeySession: JourneyDaoSession?
        get() = session
        set(value) {
            session = value
        }

    val database: JourneyDaoSession?
        @JvmName("database") get() = session

    val daoSession: JourneyDaoSession?
        get() = session

    val journeyDaoSession: JourneyDaoSession?
        get() = session

    @JvmStatic
    fun getDatabase(): JourneyDaoSession? = session

    // Every joined journey.
    @JvmStatic
    fun loadAll(): List<JourneyData> = journeySession?.journeyDataDao?.loadAll().orEmpty()

    // Every journey with its day records.
    @JvmStatic
    fun getJourneyDataAndRecords(): List<JourneyDataAndRecord> {
        val recordDao = journeySession?.journeyRecordDao ?: return emptyList()
        return loadAll().map { journeyData ->
            val records = recordDao.queryBuilder()
                .where(JourneyRecordDao.Properties.JourneyId.eq(journeyData.journeyId))
                .list()
            JourneyDataAndRecord(journeyData, records)
        }
    }

    @JvmStatic
    fun resetJourney(journeyId: Long) = deleteLevelData(journeyId)

    // Deletes the day records, i.e. the progress, of a journey.
    @JvmStatic
    fun deleteLevelData(journeyId: Long) {
        val recordDao = journeySession?.journeyRecordDao ?: return
        recordDao.queryBuilder()
            .where(JourneyRecordDao.Properties.JourneyId.eq(journeyId))
            .buildDelete()
            .executeDeleteWithoutDetachingEntities()
        recordDao.detachAll()
    }
}
