/*
 * Reads and writes habit data through one shared DAO session: habits, their configs, day records,
 * reminders and day completions. The main path turns a day into a list: getHabitsWithRecords joins
 * each live habit with the config in force that day and that day's record, then filterTodayHabits
 * keeps only the entries that belong on that day's list. buildHabitCalendar repeats that pair for
 * every day to build week rows going back in time. Deletes are soft: rows are flagged and stamped,
 * not removed. reloadCache copies live habits and reminders into HabitRules after a delete.
 */
package repository

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import common.DatabaseWrapper
import app.crashreport.DateUtils
import app.rensazo.HabitDaoSession
import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitCompletionDao
import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitConfigDao
import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitDao
import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitRecordDao
import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitReminderDao
import habittracker.todolist.tickit.daily.planner.habitdata.model.Habit
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitConfig
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitRecord
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitReminder
import app.session.IapManager
import info.DateRange
import habit.stats.WeekInfo
import habit.stats.DayCompletion
import habit.stats.DayHabitInfo
import info.DayRecord
import habit.stats.WeekHistogramInfo
import habit.stats.FinishOrSkipInfo
import habit.stats.HabitInfo
import habit.rules.HabitRules
import org.greenrobot.greendao.database.StandardDatabase
import org.greenrobot.greendao.query.WhereCondition
import java.util.Calendar

/**
 * A single shared repository. Every method reads daoSession when it is called. With no session,
 * writes do nothing and database reads yield nothing instead of throwing.
 */
object HabitRepository {

    /**
     * Set before any query runs. It is exposed as a plain Java field, and setDaoSession writes the
     * same value.
     */
    @JvmField
    var daoSession: HabitDaoSession? = null

    // The session under the names that some callers use.
    val habitDataComponent: HabitDaoSession?
        get() = daoSession

    /**
     * Returns the same value as the field.
     */
    fun getDaoSession(): HabitDaoSession? = daoSession

    fun setDaoSession(session: HabitDaoSession?) {
        daoSession = session
    }

    /**
     * Wraps the one config in a single-item list for the DAO's batch saveAll and passes the
     * boolean flag on unchanged.
     */
    fun saveConfig(habitConfig: HabitConfig) {
        daoSession?.habitConfigDao?.saveAll(listOf(habitConfig), true)
    }

    /**
     * Soft-deletes every config of the habit. getLatestConfig and getHabitDetail then skip these
     * rows, because they filter on the deleted flag.
     */
    fun deleteHabitConfigs(habitId: Long) {
        daoSession?.let { session ->

            val queryBuilder = QueryBuilder(session.habitConfigDao)
            queryBuilder.where(HabitConfigDao.Properties.HabitId.eq(habitId))

            val list = queryBuilder.list()

            // Each row is updated on its own. A habit with no configs leaves the table untouched.
            list.forEach {

                it.isDeleted = true
                it.updateTime = System.currentTimeMillis()

                session.update(it)
            }
        }
    }

    /**
     * Clears the progress of every record of the habit but keeps the rows and their dates and
     * targets. Afterwards both status and progress are 0, so getHabitRecords, which needs one of
     * them above 0, no longer lists them.
     */
    fun resetHabitRecords(habitId: Long) {
        daoSession?.let { session ->

            val queryBuilder = QueryBuilder(session.habitRecordDao)
            queryBuilder.where(HabitRecordDao.Properties.HabitId.eq(habitId))

            val list = queryBuilder.list()

            list.forEach {

                // Status 0 is also what the finish/skip counts exclude, as long as that table or
                // view only holds rows with a finished or skipped status.
                it.status = 0
                it.progressValue = 0f

                it.updateTime = System.currentTimeMillis()

                session.update(it)
            }
        }
    }

    /**
     * Same as filterTodayHabits under another name.
     */
    fun habitsOfDay(theoreticalHabitInfoList: ArrayList<DayHabitInfo>, timestamp: Long): ArrayList<DayHabitInfo> =
        filterTodayHabits(theoreticalHabitInfoList, timestamp)

    /**
     * Keeps the entries of a theoretical day list (as built by getHabitsWithRecords) that should
     * show on the day of timestamp. Modes 1–3 are count-per-period habits, and the other modes use
     * HabitRules.isDueOn. For modes 1–3 it also writes the period goal and the finished count onto
     * the input objects, whether or not they are kept. The input list itself is not changed.
     */
    fun filterTodayHabits(
        theoreticalHabitInfoList: ArrayList<DayHabitInfo>,
        timestamp: Long
    ): ArrayList<DayHabitInfo> {
        val todayHabitInfoList = ArrayList<DayHabitInfo>()

        // Modes 1–3 run their count queries inside this loop, once per matching entry. Each map
        // covers all habits, but only this entry's id is looked up.
        theoreticalHabitInfoList.forEach { theHabitInfo ->

            val repeatMode = theHabitInfo.repeatMode
            val todayHabitRecord = theHabitInfo.habitRecord
            val habitId = theHabitInfo.habitId
            val repeatFlag = theHabitInfo.repeatFlag

            // Weekly quota: the goal comes from HabitRules.calcRequiredCount, and the counts run
            // over the calendar week of timestamp.
            if (repeatMode == 1) {

                // 这周有多少天已经完成过习惯.
                val finishOrSkipCountMap = getWeekFinishCounts(timestamp)

                // 本周的目标次数
                val weekTargetCount = HabitRules.calcRequiredCount(repeatFlag)

                // 本周已完成的次数
                val weekFinishCount = finishOrSkipCountMap[habitId]?.finishOrSkipCount ?: 0

                // Written before the keep/drop decision, so screens get the goal and progress even
                // for entries that end up filtered out.
                theHabitInfo.periodDayCountGoal = weekTargetCount
                theHabitInfo.periodFinishedDayCount = weekFinishCount

                // Counting to the end of the given day, not to the end of the week, separates what
                // was done so far from what the whole week holds.
                val todayEndTimestamp = DateUtils.endOfDay(timestamp)

                // 本周截至今天已完成的次数
                val untilTodayCountMap = HashMap<Long, FinishOrSkipInfo>()
                // If the query fails, the error is printed and the map stays empty or partial. The
                // habit is then treated as having 0 finishes so far.
                var cur: Cursor? = null

                try {

                    val session = daoSession

                    if (session != null) {
                        val database = session.database as DatabaseWrapper

                        // count(STATUS) counts the habit's rows with a non-null status from week
                        // start through the given day. max(RECORD_DATE) is its latest such day.
                        val stringSQL = "SELECT HABIT_ID as habitId, count(STATUS) as finishOrSkipCount, max(RECORD_DATE) as LastRecordDate FROM HabitFinishOrSkipRecords WHERE RECORD_DATE >= ${
                            DateUtils.startOfWeek(
                                todayEndTimestamp
                            )
                        } AND RECORD_DATE <= ${
                            DateUtils.endOfDay(
                                todayEndTimestamp
                            )
                        } GROUP by HABIT_ID"

                        cur = (database.rawDatabase as SQLiteDatabase).rawQuery(stringSQL, null)
                    }

                    if (cur != null && cur.moveToFirst()) {

                        do {
                            // The three columns are fetched by the alias names from
                            // IapManager.decode, in the same order as the select list.
                            val recordHabitId = cur.getLong(cur.getColumnIndex(IapManager.decode("", "")))
                            val count = cur.getInt(cur.getColumnIndex(IapManager.decode("", "")))
                            val lastRecordDate = cur.getLong(cur.getColumnIndex(IapManager.decode("", "")))

                            untilTodayCountMap[recordHabitId] = FinishOrSkipInfo(count, lastRecordDate)
                        } while (cur.moveToNext())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    cur?.close()
                }

                // A habit with no rows in the window counts as 0.
                val finishedUntilToday = untilTodayCountMap[habitId]?.finishOrSkipCount ?: 0

                // Days left after the given day up to the end of its week, as
                // DateUtils.daysBetween measures them.
                val remainingPeriodDays = DateUtils.daysBetween(
                    todayEndTimestamp,
                    DateUtils.endOfWeek(timestamp)
                )

                // The entry is kept when it is finished that day and the count so far is still
                // within the goal, or when the week's goal is unmet and fewer days remain than
                // finishes still needed. With goal 3, 1 done so far and in the week, and
                // daysBetween giving 1: 1 < 3 − 1, so it is kept. With 4 days left it is kept only
                // if finished that day.
                val needToList =
                    (HabitRules.getIsFinished(todayHabitRecord.status) && finishedUntilToday <= weekTargetCount) ||
                        (weekTargetCount > weekFinishCount && remainingPeriodDays < weekTargetCount - finishedUntilToday)

                if (needToList) {
                    todayHabitInfoList.add(theHabitInfo)
                }

            } else if (repeatMode == 2) {

                // Mode 2 uses repeatFlag itself as the goal. Its full-period count comes from
                // getFinishOrSkipCounts, which spans from the start of the year to
                // DateUtils.endOfPeriod.
                val finishOrSkipCountMap = getFinishOrSkipCounts(timestamp)

                val finishCount = finishOrSkipCountMap[habitId]?.finishOrSkipCount ?: 0

                theHabitInfo.periodDayCountGoal = repeatFlag
                theHabitInfo.periodFinishedDayCount = finishCount

                val todayEndTimestamp = DateUtils.endOfDay(timestamp)

                // Same until-today count as mode 1, but the window starts at the start of the
                // year.
                val untilTodayCountMap = HashMap<Long, FinishOrSkipInfo>()
                var cur: Cursor? = null

                try {

                    val session = daoSession

                    if (session != null) {
                        val database = session.database as DatabaseWrapper

                        val stringSQL = "SELECT HABIT_ID as habitId, count(STATUS) as finishOrSkipCount, max(RECORD_DATE) as LastRecordDate FROM HabitFinishOrSkipRecords WHERE RECORD_DATE >= ${
                            DateUtils.startOfYear(
                                todayEndTimestamp
                            )
                        } AND RECORD_DATE <= ${
                            DateUtils.endOfDay(
                                todayEndTimestamp
                            )
                        } GROUP by HABIT_ID"

                        cur = (database.rawDatabase as SQLiteDatabase).rawQuery(stringSQL, null)
                    }

                    if (cur != null && cur.moveToFirst()) {

                        do {
                            val recordHabitId = cur.getLong(cur.getColumnIndex(IapManager.decode("", "")))
                            val count = cur.getInt(cur.getColumnIndex(IapManager.decode("", "")))
                            val lastRecordDate = cur.getLong(cur.getColumnIndex(IapManager.decode("", "")))

                            untilTodayCountMap[recordHabitId] = FinishOrSkipInfo(count, lastRecordDate)
                        } while (cur.moveToNext())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    cur?.close()
                }

                // Defaults to 0 when the habit has no rows from the start of the year to the given
                // day.
                val finishedUntilToday = untilTodayCountMap[habitId]?.finishOrSkipCount ?: 0

                // The end of the window matches the one getFinishOrSkipCounts uses, so remaining
                // days and the full-period count refer to the same span.
                val remainingPeriodDays = DateUtils.daysBetween(
                    todayEndTimestamp,
                    DateUtils.endOfPeriod(timestamp)
                )

                // Same rule as mode 1, with repeatFlag as the goal and the until-today count
                // measured from the start of the year.
                val needToList =
                    (HabitRules.getIsFinished(todayHabitRecord.status) && finishedUntilToday <= repeatFlag) ||
                        (repeatFlag > finishCount && remainingPeriodDays < repeatFlag - finishedUntilToday)

                if (needToList) {
                    todayHabitInfoList.add(theHabitInfo)
                }

            } else if (repeatMode == 3) {

                // 本月已完成的次数
                val finishOrSkipCountMap = getMonthFinishCounts(timestamp)

                // Finishes over the whole calendar month of timestamp, including days after it.
                val finishCount = finishOrSkipCountMap[habitId]?.finishOrSkipCount ?: 0

                theHabitInfo.periodDayCountGoal = repeatFlag
                theHabitInfo.periodFinishedDayCount = finishCount

                val todayEndTimestamp = DateUtils.endOfDay(timestamp)

                val untilTodayCountMap = HashMap<Long, FinishOrSkipInfo>()
                var cur: Cursor? = null

                try {

                    val session = daoSession

                    if (session != null) {
                        val database = session.database as DatabaseWrapper

                        // The until-today window for mode 3 runs from the start of the month
                        // through the given day.
                        val stringSQL = "SELECT HABIT_ID as habitId, count(STATUS) as finishOrSkipCount, max(RECORD_DATE) as LastRecordDate FROM HabitFinishOrSkipRecords WHERE RECORD_DATE >= ${
                            DateUtils.startOfMonth(
                                todayEndTimestamp
                            )
                        } AND RECORD_DATE <= ${
                            DateUtils.endOfDay(
                                todayEndTimestamp
                            )
                        } GROUP by HABIT_ID"

                        cur = (database.rawDatabase as SQLiteDatabase).rawQuery(stringSQL, null)
                    }

                    if (cur != null && cur.moveToFirst()) {

                        do {
                            val recordHabitId = cur.getLong(cur.getColumnIndex(IapManager.decode("", "")))
                            val count = cur.getInt(cur.getColumnIndex(IapManager.decode("", "")))
                            val lastRecordDate = cur.getLong(cur.getColumnIndex(IapManager.decode("", "")))

                            untilTodayCountMap[recordHabitId] = FinishOrSkipInfo(count, lastRecordDate)
                        } while (cur.moveToNext())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    cur?.close()
                }

                val finishedUntilToday = untilTodayCountMap[habitId]?.finishOrSkipCount ?: 0

                // Days left after the given day until the end of its month.
                val remainingPeriodDays = DateUtils.daysBetween(
                    todayEndTimestamp,
                    DateUtils.endOfMonth(timestamp)
                )

                // With goal 10, 8 done so far and in the month, and 1 day left: 1 < 2, so the
                // entry is kept. With 5 days left it shows only if finished that day.
                val needToList =
                    (HabitRules.getIsFinished(todayHabitRecord.status) && finishedUntilToday <= repeatFlag) ||
                        (repeatFlag > finishCount && remainingPeriodDays < repeatFlag - finishedUntilToday)

                if (needToList) {
                    todayHabitInfoList.add(theHabitInfo)
                }
            } else {
                // All other repeat modes are decided from repeatFlag and the day alone, without
                // querying the database.
                if (HabitRules.isDueOn(repeatFlag, timestamp)) {
                    todayHabitInfoList.add(theHabitInfo)
                }
            }
        }

        // A new list that keeps the input order.
        return todayHabitInfoList
    }

    /**
     * Lists non-deleted habits whose archived flag equals isArchive, sorted by day part. Returns
     * an empty list when there is no session.
     */
    fun getHabits(isArchive: Boolean): List<Habit> {

        val session = daoSession ?: return emptyList()

        val queryBuilder = QueryBuilder(session.habitDao)
        queryBuilder.where(HabitDao.Properties.IsDeleted.eq(false))
        queryBuilder.where(HabitDao.Properties.IsArchived.eq(isArchive))
        // The first argument is the order suffix that this QueryBuilder takes before the property,
        // as in the " DESC" calls elsewhere.
        queryBuilder.orderBy("", HabitDao.Properties.DayPartType)

        val list = queryBuilder.list()

        IapManager.decode("", "")

        // Either way the caller gets the query's habits. An empty result is swapped for the shared
        // empty list.
        return if (list.isEmpty()) {
            emptyList()
        } else {
            list
        }
    }

    /**
     * Takes an Int id, unlike the Long ids elsewhere. If several reminders match, the first in
     * query order is returned. Returns null when there is none or no session.
     */
    fun getHabitReminder(habitId: Int): HabitReminder? {

        daoSession?.let { session ->

            val queryBuilder = QueryBuilder(session.habitReminderDao)
            queryBuilder.where(HabitReminderDao.Properties.HabitId.eq(habitId))

            val list = queryBuilder.list()

            if (list.size >= 1) {
                return list[0]
            }
        }

        return null
    }

    /**
     * Stored day completions up to now, newest first, mapped to DayCompletion.
     */
    fun getHabitCompletions(): List<DayCompletion> {

        val session = daoSession ?: return emptyList()

        val queryBuilder = QueryBuilder(session.habitCompletionDao)
        val properties = HabitCompletionDao.Properties.Date
        // Built as a raw property condition with a bound argument, because only "<=" against the
        // current time is needed.
        queryBuilder.where(WhereCondition.PropertyCondition(properties, "<=?", System.currentTimeMillis()))
        queryBuilder.orderBy(" DESC", properties)

        val list = queryBuilder.list()

        return list.map {

            val date = it.date
            val finishedCount = it.finishedCount
            val scheduledCount = it.scheduledCount
            // A day counts as all finished only if something was scheduled. Scheduled 3 with 3
            // finished gives true, and 0 of 0 gives false.
            val isAllFinished = (it.scheduledCount) > 0 && it.finishedCount >= it.scheduledCount

            DayCompletion(finishedCount, scheduledCount, date, isAllFinished)
        }
    }

    /**
     * One habit's history up to the end of today, newest first, as per-day completions. Records
     * with no progress and no status are left out by the query. Errors are printed and yield
     * whatever was read before the failure.
     */
    fun getHabitRecords(habitId: Long): ArrayList<DayCompletion> {

        val dayCompletionList = ArrayList<DayCompletion>()
        var cur: Cursor? = null

        try {
            val session = daoSession

            if (session != null) {
                val database = session.database as DatabaseWrapper

                // Both the habit id and the end of today are numbers put straight into the SQL
                // text.
                val stringSQL =
                    "SELECT * from HABIT_RECORD WHERE HABIT_ID = $habitId AND (PROGRESS_VALUE > 0 OR STATUS > 0) AND RECORD_DATE <= ${DateUtils.endOfDay(
                        System.currentTimeMillis()
                    )} ORDER BY RECORD_DATE DESC"
                cur = (database.rawDatabase as SQLiteDatabase).rawQuery(stringSQL, null)
            }

            if (cur != null && cur.moveToFirst()) {

                do {

                    val date =
                        cur.getLong(cur.getColumnIndex(HabitRecordDao.Properties.RecordDate.columnName))
                    val progressValue =
                        cur.getFloat(cur.getColumnIndex(HabitRecordDao.Properties.ProgressValue.columnName))
                    val targetValue =
                        cur.getFloat(cur.getColumnIndex(HabitRecordDao.Properties.TargetValue.columnName))
                    val status =
                        cur.getInt(cur.getColumnIndex(HabitRecordDao.Properties.Status.columnName))

                    // A finished status makes the day a complete 1 of 1, whatever its progress
                    // value.
                    if (HabitRules.getIsFinished(status)) {
                        dayCompletionList.add(DayCompletion(1, 1, date, true))
                    } else {

                        // Progress and target are truncated to whole numbers. Progress 2.7 with
                        // target 5 becomes 2 of 5, not finished.
                        val intProgressValue = progressValue.toInt()
                        val targetIntValue = targetValue.toInt()

                        // Rows that truncate to zero are dropped. Progress 0.5 gives 0, and so
                        // does a status above 0 that is not finished with no progress.
                        if (intProgressValue > 0 && targetIntValue > 0) {
                            dayCompletionList.add(
                                DayCompletion(
                                    intProgressValue,
                                    targetIntValue,
                                    date,
                                    intProgressValue >= targetIntValue
                                )
                            )
                        }
                    }

                } while (cur.moveToNext())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cur?.close()
        }

        return dayCompletionList
    }

    /**
     * Joins the habit with its newest non-deleted config. Returns null if either is missing, if
     * there is no session, or if the query fails.
     */
    fun getHabitDetail(habitId: Long): HabitInfo? {

        var cur: Cursor? = null

        try {

            val session = daoSession

            if (session != null) {
                val database = session.database as DatabaseWrapper

                // With a single max() aggregate, SQLite takes the other columns of each group from
                // the row holding the max. So NewestConfigs holds each habit's whole config row
                // with the latest CONFIG_UPDATE_DATE.
                val stringSQL = "SELECT HABIT._id as habitId, NewestConfigs._id as configId, * from HABIT INNER JOIN (SELECT *, max(HABIT_CONFIG.CONFIG_UPDATE_DATE) From HABIT_CONFIG WHERE HABIT_CONFIG.IS_DELETED != 1 GROUP BY HABIT_CONFIG.HABIT_ID) as NewestConfigs on habitId = NewestConfigs.HABIT_ID WHERE habitId = $habitId"

                cur = (database.rawDatabase as SQLiteDatabase).rawQuery(stringSQL, null)
            }

            // Only the first row is read. The grouped join gives at most one row per habit id.
            if (cur != null && cur.moveToFirst()) {

                val type =
                    cur.getInt(cur.getColumnIndex(HabitDao.Properties.Type.columnName))

                val name =
                    cur.getString(cur.getColumnIndex(HabitDao.Properties.Name.columnName))

                val dayPartType =
                    cur.getInt(cur.getColumnIndex(HabitDao.Properties.DayPartType.columnName))

                val iconId =
                    cur.getInt(cur.getColumnIndex(HabitDao.Properties.IconId.columnName))

                val iconType =
                    cur.getInt(cur.getColumnIndex(HabitDao.Properties.IconType.columnName))

                val bgId =
                    cur.getInt(cur.getColumnIndex(HabitDao.Properties.BgId.columnName))

                val goalType =
                    cur.getInt(cur.getColumnIndex(HabitConfigDao.Properties.GoalType.columnName))

                val goalValue =
                    cur.getFloat(cur.getColumnIndex(HabitConfigDao.Properties.GoalValue.columnName))

                val repeatMode =
                    cur.getInt(cur.getColumnIndex(HabitConfigDao.Properties.RepeatMode.columnName))

                val repeatFlag =
                    cur.getInt(cur.getColumnIndex(HabitConfigDao.Properties.RepeatFlag.columnName))

                val endPointType =
                    cur.getInt(cur.getColumnIndex(HabitConfigDao.Properties.EndPointType.columnName))

                val endDate =
                    cur.getLong(cur.getColumnIndex(HabitConfigDao.Properties.EndDate.columnName))

                val endDayCount =
                    cur.getInt(cur.getColumnIndex(HabitConfigDao.Properties.EndDayCount.columnName))

                val configId =
                    cur.getLong(cur.getColumnIndex(IapManager.decode("", "")))

                val configUpdateDate =
                    cur.getLong(cur.getColumnIndex(HabitConfigDao.Properties.ConfigUpdateDate.columnName))

                // Stored as an integer, and only 1 counts as archived below.
                val isArchived = cur.getInt(
                    cur.getColumnIndex(
                        HabitDao.Properties.IsArchived.columnName
                    )
                )

                // habitId is the argument, not read from the cursor. The two are equal because the
                // query filters on it.
                return HabitInfo(
                    habitId = habitId,
                    configId = configId,
                    configUpdateDate = configUpdateDate,
                    habitType = type,
                    habitName = name,
                    iconKey = iconId,
                    iconType = iconType,
                    bgColorKey = bgId,
                    dayPartType = dayPartType,
                    goalType = goalType,
                    goalValue = goalValue,
                    repeatMode = repeatMode,
                    repeatFlag = repeatFlag,
                    endPointType = endPointType,
                    endDate = endDate,
                    endDayCount = endDayCount,
                    isArchived = isArchived == 1
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()

        } finally {
            cur?.close()
        }

        // Reached when there is no session, no row, or an exception was printed.
        return null
    }

    /**
     * Builds the list for one day: all live habits with their config in force that day and that
     * day's record, then filterTodayHabits drops those not due.
     */
    fun getDailyHabits(timestamp: Long): ArrayList<DayHabitInfo> {

        val theoreticalHabits =
            getHabitsWithRecords(timestamp, false)

        return filterTodayHabits(theoreticalHabits, timestamp)
    }

    /**
     * Returns the newest non-deleted config, or null. Newest means latest start date first, then
     * latest update time.
     */
    fun getLatestConfig(habitId: Long, configUpdatedDate: Long): HabitConfig? {

        daoSession?.let { ds ->
            val anyConfigQueryBuilder = QueryBuilder(ds.habitConfigDao)

            // A habitId of 0 or less applies no habit filter, so the newest config across all
            // habits is returned.
            if (habitId > 0) {

                anyConfigQueryBuilder.where(
                    HabitConfigDao.Properties.HabitId.eq(
                        habitId
                    )
                )

                // 0 means any update time. Any other value must match exactly, and this filter
                // applies only when a habit id is given.
                if (configUpdatedDate != 0L) {
                    anyConfigQueryBuilder.where(
                        HabitConfigDao.Properties.ConfigUpdateDate.eq(
                            configUpdatedDate
                        )
                    )
                }
            }

            anyConfigQueryBuilder.where(HabitConfigDao.Properties.IsDeleted.eq(0))
            anyConfigQueryBuilder.orderBy(
                " DESC",
                HabitConfigDao.Properties.StartDate
            )
            anyConfigQueryBuilder.orderBy(
                " DESC",
                HabitConfigDao.Properties.ConfigUpdateDate
            )

            // Only one row is fetched, since only the top of the ordering is used.
            anyConfigQueryBuilder.limit(1)
            val configList = anyConfigQueryBuilder.list()

            if (configList.size > 0) {
                return configList[0]
            }
        }

        return null
    }

    /**
     * Maps each habit id to its finish/skip count and latest record date. The window runs from the
     * start of the year of the given day to DateUtils.endOfPeriod of it. Habits with no rows are
     * absent, and a missing session or a failed query gives an empty map.
     */
    fun getFinishOrSkipCounts(timestamp: Long): HashMap<Long, FinishOrSkipInfo> {

        val endOfDay = DateUtils.endOfDay(timestamp)
        val orSkipCountMap = HashMap<Long, FinishOrSkipInfo>()
        var cur: Cursor? = null

        try {

            val session = daoSession

            if (session != null) {
                val database = session.database as DatabaseWrapper

                // This window is the full period used by repeat mode 2 in filterTodayHabits.
                val stringSQL = "SELECT HABIT_ID as habitId, count(STATUS) as finishOrSkipCount, max(RECORD_DATE) as LastRecordDate FROM HabitFinishOrSkipRecords WHERE RECORD_DATE >= ${
                    DateUtils.startOfYear(
                        endOfDay
                    )
                } AND RECORD_DATE <= ${
                    DateUtils.endOfPeriod(
                        endOfDay
                    )
                } GROUP by HABIT_ID"

                cur = (database.rawDatabase as SQLiteDatabase).rawQuery(stringSQL, null)
            }

            if (cur != null && cur.moveToFirst()) {

                do {
                    val habitId = cur.getLong(
                        cur.getColumnIndex(
                            IapManager.decode("", "")
                        )
                    )
                    val count = cur.getInt(
                        cur.getColumnIndex(
                            IapManager.decode("", "")
                        )
                    )
                    val lastRecordDate =
                        cur.getLong(cur.getColumnIndex(IapManager.decode("", "")))
                    val finishOrSkipInfo = FinishOrSkipInfo(count, lastRecordDate)

                    // GROUP BY gives one row per habit, so each key is written once.
                    orSkipCountMap[habitId] = finishOrSkipInfo
                } while (cur.moveToNext())
            }
        } catch (e: Exception) {
            e.printStackTrace()

        } finally {
            cur?.close()
        }

        return orSkipCountMap
    }

    /**
     * Returns the config with the earliest start date, or null. Unlike getLatestConfig, deleted
     * configs are not filtered out. buildHabitCalendar uses this date as the earliest week it goes
     * back to.
     */
    fun getFirstConfig(habitId: Long): HabitConfig? {

        daoSession?.let { ds ->
            val firstConfigQueryBuilder = QueryBuilder(ds.habitConfigDao)

            // A habitId of 0 or less matches configs of any habit, giving the earliest config
            // overall.
            if (habitId > 0) {
                firstConfigQueryBuilder.where(
                    HabitConfigDao.Properties.HabitId.eq(
                        habitId
                    )
                )
            }

            firstConfigQueryBuilder.orderBy(
                "", HabitConfigDao.Properties.StartDate
            )

            firstConfigQueryBuilder.limit(1)
            val configList = firstConfigQueryBuilder.list()

            if (configList.size > 0) {
                return configList[0]
            }
        }

        return null
    }

    /**
     * Same shape as getFinishOrSkipCounts, over the full calendar week that contains the given
     * day. Repeat mode 1 reads its whole-week count from it.
     */
    fun getWeekFinishCounts(timestamp: Long): HashMap<Long, FinishOrSkipInfo> {

        val endOfDay = DateUtils.endOfDay(timestamp)
        val orSkipCountMap = HashMap<Long, FinishOrSkipInfo>()
        var cur: Cursor? = null

        try {

            val session = daoSession

            if (session != null) {
                val database = session.database as DatabaseWrapper

                // The window includes days after the given one, up to the end of its week.
                val stringSQL = "SELECT HABIT_ID as habitId, count(STATUS) as finishOrSkipCount, max(RECORD_DATE) as LastRecordDate FROM HabitFinishOrSkipRecords WHERE RECORD_DATE >= ${
                    DateUtils.startOfWeek(
                        endOfDay
                    )
                } AND RECORD_DATE <= ${
                    DateUtils.endOfWeek(
                        endOfDay
                    )
                } GROUP by HABIT_ID"

                cur = (database.rawDatabase as SQLiteDatabase).rawQuery(stringSQL, null)
            }

            if (cur != null && cur.moveToFirst()) {

                do {
                    val habitId = cur.getLong(
                        cur.getColumnIndex(
                            IapManager.decode("", "")
                        )
                    )
                    val count = cur.getInt(
                        cur.getColumnIndex(
                            IapManager.decode("", "")
                        )
                    )
                    val lastRecordDate =
                        cur.getLong(cur.getColumnIndex(IapManager.decode("", "")))
                    val finishOrSkipInfo = FinishOrSkipInfo(count, lastRecordDate)

                    orSkipCountMap[habitId] = finishOrSkipInfo
                } while (cur.moveToNext())
            }
        } catch (e: Exception) {
            e.printStackTrace()

        } finally {
            cur?.close()
        }

        return orSkipCountMap
    }

    /**
     * Same shape again, over the full calendar month of the given day, used by repeat mode 3.
     */
    fun getMonthFinishCounts(timestamp: Long): HashMap<Long, FinishOrSkipInfo> {

        val endOfDay = DateUtils.endOfDay(timestamp)
        val orSkipCountMap = HashMap<Long, FinishOrSkipInfo>()
        var cur: Cursor? = null

        try {

            val session = daoSession

            if (session != null) {
                val database = session.database as DatabaseWrapper

                // The window includes days after the given one, up to the end of its month.
                val stringSQL = "SELECT HABIT_ID as habitId, count(STATUS) as finishOrSkipCount, max(RECORD_DATE) as LastRecordDate FROM HabitFinishOrSkipRecords WHERE RECORD_DATE >= ${
                    DateUtils.startOfMonth(
                        endOfDay
                    )
                } AND RECORD_DATE <= ${
                    DateUtils.endOfMonth(
                        endOfDay
                    )
                } GROUP by HABIT_ID"

                cur = (database.rawDatabase as SQLiteDatabase).rawQuery(stringSQL, null)
            }

            if (cur != null && cur.moveToFirst()) {

                do {
                    val habitId = cur.getLong(
                        cur.getColumnIndex(
                            IapManager.decode("", "")
                        )
                    )
                    val count = cur.getInt(
                        cur.getColumnIndex(
                            IapManager.decode("", "")
                        )
                    )
                    val lastRecordDate =
                        cur.getLong(cur.getColumnIndex(IapManager.decode("", "")))
                    val finishOrSkipInfo = FinishOrSkipInfo(count, lastRecordDate)

                    orSkipCountMap[habitId] = finishOrSkipInfo
                } while (cur.moveToNext())
            }
        } catch (e: Exception) {
            e.printStackTrace()

        } finally {
            cur?.close()
        }

        return orSkipCountMap
    }

    /**
     * Synchronized on the object, like getHabitsWithRecords and reloadCache, so batch saves do not
     * interleave with those calls.
     */
    @Synchronized
    fun saveHabits(habitRecords: ArrayList<HabitRecord>) {
        daoSession?.habitRecordDao?.saveAll(habitRecords, true)
    }

    /**
     * Soft-deletes the habit by flag and update time, then rebuilds the HabitRules caches so it
     * drops out of allHabits.
     */
    fun deleteHabit(habitId: Long) {
        daoSession?.let { daoSession ->
            val habit = daoSession.habitDao.load(habitId)
            habit.isDeleted = true
            habit.updateTime = System.currentTimeMillis()

            daoSession.habitDao.update(habit)
        }

        // Runs even without a session. In that case only the reminder map is cleared.
        reloadCache()
    }

    /**
     * Builds week rows going back in time, at most count of them, newest first. dayRecord is the
     * oldest row already shown: when given, paging resumes at the week before it. A habitId above
     * 0 builds one habit's calendar, and 0 or less builds totals for all habits. Returns an empty
     * list when no first config exists.
     */
    fun buildHabitCalendar(
        dayRecord: DayRecord?,
        count: Int,
        habitId: Long
    ): ArrayList<DayRecord> {

        var dayRecords = ArrayList<DayRecord>()

        // With no earlier page, start from the current week.
        var startTimestamp =
            DateUtils.endOfDay(System.currentTimeMillis())

        // Step one week back from the end of the earlier page's oldest week, so that week is not
        // built twice.
        if (dayRecord != null) {

            val weekEnd = dayRecord.dateRange.end
            val nextWeekSubtractCalendar = Calendar.getInstance()
            nextWeekSubtractCalendar.timeInMillis = DateUtils.endOfWeek(weekEnd)

            // Shifting by a week can leave a time off the end of day, so the time is reset to the
            // last millisecond of that day.
            nextWeekSubtractCalendar.add(Calendar.WEEK_OF_YEAR, -1)
            nextWeekSubtractCalendar[Calendar.HOUR_OF_DAY] = 23
            nextWeekSubtractCalendar[Calendar.MINUTE] = 59
            nextWeekSubtractCalendar[Calendar.SECOND] = 59
            nextWeekSubtractCalendar[Calendar.MILLISECOND] = 999

            startTimestamp = nextWeekSubtractCalendar.timeInMillis
        }

        // The first config's start date fixes how far back the loop may go.
        val firstConfig = getFirstConfig(habitId) ?: return dayRecords
        // Snapped to its week start, so the comparison in the loop is done at week granularity.
        val firstDay = DateUtils.startOfWeek(firstConfig.startDate)
        var startOfWeek = DateUtils.startOfWeek(startTimestamp)
        var preDayRecord: DayRecord? = null

        // Each pass builds one week and then steps 7 days back. It stops at the first config's
        // week or once count rows exist.
        while (startOfWeek >= firstDay) {

            val endOfWeek = DateUtils.endOfWeek(startOfWeek)
            val dateRange = DateRange(startOfWeek, endOfWeek)
            // The loop below indexes 0..6, so this must give seven days, each with the day's
            // timestamp as its first value.
            val daysInWeek = DateUtils.getWeekRanges(startOfWeek)

            val dayCompletions = arrayListOf<DayCompletion>()

            // Each day runs getHabitsWithRecords and filterTodayHabits, which means at least seven
            // database passes per week.
            for (i in 0..6) {

                val weekday = daysInWeek[i]
                val dayOfWeek = weekday.first

                // For the single-habit case, the flag is passed so that getHabitsWithRecords
                // leaves out the prefix of its ON clause.
                val dayHabitRecordList = getHabitsWithRecords(dayOfWeek, habitId > 0)
                val filteredList = filterTodayHabits(dayHabitRecordList, dayOfWeek)

                // For a single habit, scheduled means its goal truncated to a whole number. A goal
                // of 0.5 counts as 0 scheduled.
                if (habitId > 0) {
                    val habitInfo = filteredList.firstOrNull { it.habitId == habitId }

                    if (habitInfo != null) {
                        val habitRecord = habitInfo.habitRecord
                        val progressValue = habitRecord.progressValue.toInt()
                        val goalValue = habitInfo.goalValue.toInt()

                        val isFinished = HabitRules.getIsFinished(habitRecord.status)
                        dayCompletions.add(
                            DayCompletion(
                                progressValue,
                                goalValue,
                                weekday.first,
                                isFinished
                            )
                        )
                    } else {
                        // A day when the habit is not due gets an empty 0-of-0 entry, so each week
                        // keeps all seven days.
                        dayCompletions.add(
                            DayCompletion(
                                0,
                                0,
                                weekday.first,
                                false
                            )
                        )
                    }

                } else {

                    // For all habits, a day is complete when at least one habit is due and all of
                    // them are finished: 3 due with 3 finished is complete, and 0 due never is.
                    var habitFinishedCount = 0
                    filteredList.forEach {
                        if (HabitRules.getIsFinished(it.habitRecord.status)) {
                            habitFinishedCount++
                        }
                    }

                    val habitScheduledCount = filteredList.size
                    val isFinished =
                        habitScheduledCount in 1..habitFinishedCount

                    dayCompletions.add(
                        DayCompletion(
                            habitFinishedCount,
                            habitScheduledCount,
                            weekday.first,
                            isFinished
                        )
                    )
                }
            }

            // Weeks where the scheduled counts add up to 0 get no row. The loop just moves back a
            // week.
            var habitScheduledCount = 0
            dayCompletions.forEach {
                habitScheduledCount += it.scheduledCount
            }

            if (dayCompletions.isEmpty() ||
                habitScheduledCount <= 0
            ) {
                startOfWeek = DateUtils.addDays(-7, startOfWeek)
                continue
            }

            // The month key is the month of the week's first day, so a week that spans two months
            // is grouped under the earlier one.
            val timestampStartOfDay = DateUtils.startOfMonth(startOfWeek)
            // The first row compares against the earlier page's last month, or against 0 when
            // there is no earlier page, so it always gets a title on a fresh start.
            val preDayRecordTimestamp = if (preDayRecord == null) {
                dayRecord?.timestamp ?: 0L
            } else {
                preDayRecord!!.timestamp
            }

            // Only the first week of each month seen gets the formatted month title. The next
            // weeks of the same month get an empty title.
            preDayRecord =
                if (timestampStartOfDay != preDayRecordTimestamp) {
                    DayRecord(
                        timestampStartOfDay,
                        DateUtils.formatMonthYear(timestampStartOfDay),
                        dateRange,
                        dayCompletions
                    )
                } else {
                    DayRecord(
                        timestampStartOfDay,
                        "",
                        dateRange,
                        dayCompletions
                    )
                }

            // The check comes after the add, so a count of 0 or less still returns one row when
            // any week qualifies.
            dayRecords.add(preDayRecord)

            if (dayRecords.size >= count) {
                break
            }

            startOfWeek = DateUtils.addDays(-7, startOfWeek)
        }

        return dayRecords
    }

    /**
     * Lists every non-deleted habit with the config in force at the end of the given day and that
     * day's record, if any. periodDayCountGoal and periodFinishedDayCount are left at 0 for
     * filterTodayHabits to fill. Synchronized like saveHabits and reloadCache.
     */
    @Synchronized
    fun getHabitsWithRecords(
        timestamp: Long,
        forSingleHabit: Boolean
    ): ArrayList<DayHabitInfo> {

        // The end of day picks the config in force. The start of day matches the stored
        // RECORD_DATE exactly and bounds END_DATE.
        val endOfDay = DateUtils.endOfDay(timestamp)
        val dayStart = DateUtils.startOfDay(timestamp)
        val dayHabitRecords = ArrayList<DayHabitInfo>()
        var cur: Cursor? = null

        try {

            val session = daoSession

            if (session != null) {
                val database = session.database as DatabaseWrapper

                // The prefix of the ON clause is added only when listing all habits. For a single
                // habit it is left out.
                val joinCondition =
                    if (forSingleHabit) {
                        ""
                    } else {
                        IapManager.decode("", "")
                    }

                // For each habit, the config kept is the one with the latest update time up to the
                // end of the day; SQLite's bare-column rule keeps that row. The LEFT JOIN keeps
                // habits with no record that day. The WHERE keeps TYPE below 2 whose END_DATE is
                // not before the day, and TYPE 2 only on the exact day of END_DATE.
                val stringSQL =
                    "SELECT HABIT._id as habitId, HabitConfig2._id as configId, HABIT_RECORD._id as recordId, * " +
                        "from HABIT  " +
                        "INNER JOIN (SELECT *, max(AllHabitConfigs.CONFIG_UPDATE_DATE) " +
                        "FROM AllHabitConfigs " +
                        "WHERE AllHabitConfigs.CONFIG_UPDATE_DATE <= $endOfDay " +
                        "GROUP BY AllHabitConfigs.HABIT_ID) AS HabitConfig2 " +
                        "On $joinCondition HABIT.IS_DELETED = 0 " +
                        "AND HabitConfig2.HABIT_ID = habitId " +
                        "LEFT JOIN HABIT_RECORD ON HABIT_RECORD.HABIT_ID = habitId " +
                        "AND ${HabitRecordDao.Properties.RecordDate.columnName} = $dayStart " +
                        "WHERE (TYPE < 2 AND END_DATE >= $dayStart) " +
                        "OR (TYPE = 2 AND END_DATE = $dayStart) " +
                        "ORDER by habitId ASC"

                cur = (database.rawDatabase as SQLiteDatabase).rawQuery(stringSQL, null)
            }

            if (cur != null && cur.moveToFirst()) {

                do {

                    val habitId =
                        cur.getLong(cur.getColumnIndex(IapManager.decode("", "")))

                    val type =
                        cur.getInt(cur.getColumnIndex(HabitDao.Properties.Type.columnName))

                    val name =
                        cur.getString(cur.getColumnIndex(HabitDao.Properties.Name.columnName))

                    val dayPartType =
                        cur.getInt(cur.getColumnIndex(HabitDao.Properties.DayPartType.columnName))

                    val iconId =
                        cur.getInt(cur.getColumnIndex(HabitDao.Properties.IconId.columnName))

                    val bgId =
                        cur.getInt(cur.getColumnIndex(HabitDao.Properties.BgId.columnName))

                    val configId =
                        cur.getLong(cur.getColumnIndex(IapManager.decode("", "")))

                    val goalType =
                        cur.getInt(cur.getColumnIndex(HabitConfigDao.Properties.GoalType.columnName))

                    val goalValue =
                        cur.getFloat(cur.getColumnIndex(HabitConfigDao.Properties.GoalValue.columnName))

                    val repeatMode =
                        cur.getInt(cur.getColumnIndex(HabitConfigDao.Properties.RepeatMode.columnName))

                    val repeatFlag =
                        cur.getInt(cur.getColumnIndex(HabitConfigDao.Properties.RepeatFlag.columnName))

                    // Always a non-null record, so filterTodayHabits can read its status even on
                    // days with nothing stored.
                    val habitRecord = HabitRecord()

                    val recordId =
                        cur.getLong(cur.getColumnIndex(IapManager.decode("", "")))

                    val status =
                        cur.getInt(cur.getColumnIndex(HabitRecordDao.Properties.Status.columnName))

                    val progressValue =
                        cur.getFloat(cur.getColumnIndex(HabitRecordDao.Properties.ProgressValue.columnName))

                    val targetValue =
                        cur.getFloat(cur.getColumnIndex(HabitRecordDao.Properties.TargetValue.columnName))

                    val lastAddValue =
                        cur.getFloat(cur.getColumnIndex(HabitRecordDao.Properties.LastAddValue.columnName))

                    // A recordId above 0 marks a matched record row. Otherwise the record keeps
                    // its defaults and gets only habitId below.
                    if (recordId > 0) {
                        habitRecord.id = recordId
                        habitRecord.status = status
                        habitRecord.recordDate = dayStart
                        habitRecord.progressValue = progressValue
                        habitRecord.targetValue = targetValue
                        habitRecord.lastAddValue = lastAddValue
                    }

                    val endPointType =
                        cur.getInt(cur.getColumnIndex(HabitConfigDao.Properties.EndPointType.columnName))

                    val endDayCount =
                        cur.getInt(cur.getColumnIndex(HabitConfigDao.Properties.EndDayCount.columnName))

                    // Set in both cases, so a later save of this record lands on the right habit.
                    habitRecord.habitId = habitId
                    // Period fields start at 0 and are filled by filterTodayHabits for repeat
                    // modes 1–3.
                    val habitInfo = DayHabitInfo(
                        dayDate = dayStart,
                        habitId = habitId,
                        habitType = type,
                        habitName = name,
                        iconKey = iconId,
                        bgColorKey = bgId,
                        dayPartType = dayPartType,
                        configId = configId,
                        goalType = goalType,
                        goalValue = goalValue,
                        repeatMode = repeatMode,
                        repeatFlag = repeatFlag,
                        habitRecord = habitRecord,
                        endPointType = endPointType,
                        endDayCount = endDayCount,
                        periodDayCountGoal = 0,
                        periodFinishedDayCount = 0
                    )

                    dayHabitRecords.add(habitInfo)

                } while (cur.moveToNext())
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cur?.close()
        }

        return dayHabitRecords
    }

    /**
     * Rebuilds the HabitRules caches: allHabits holds the non-deleted habits, and reminderMap is
     * keyed by habit id.
     */
    @Synchronized
    fun reloadCache() {

        // Without a session, allHabits is left as it was.
        daoSession?.let { ds ->
            val queryBuilder = QueryBuilder(ds.habitDao)
            queryBuilder.where(HabitDao.Properties.IsDeleted.eq(false))
            val list = queryBuilder.list()

            IapManager.decode("", "")

            // Cleared and refilled in place, so holders of the same list see the new contents.
            HabitRules.allHabits.clear()
            HabitRules.allHabits.addAll(list)
        }

        // A missing session or DAO gives an empty list, which clears reminderMap.
        val allReminders = daoSession?.habitReminderDao?.loadAll().orEmpty()
        HabitRules.reminderMap.clear()
        // toMap keeps the last reminder when two share a habit id, while getHabitReminder returns
        // the first match.
        HabitRules.reminderMap.putAll(allReminders.map { it.habitId to it }.toMap())
    }
}
