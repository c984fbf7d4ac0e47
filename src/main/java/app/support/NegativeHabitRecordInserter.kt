/*
 * Repairs habit data at launch in two passes. If any stored habit has type 1, rows with habit and
 * config columns are read through a raw query into HabitInfo objects. Each habit whose newest
 * record is old enough then gets status-1 records for the days after it, bounded by its end date
 * and by the day addDays(90, now) gives. Next, whenever any habit exists, per-day completion
 * totals are recounted starting from today and written to the completion table in one batch.
 */
package app.support



import codec.StringCodec
import app.session.IapManager
import android.database.Cursor
import app.callbacks.CompositeAdapter
import app.callbacks.MultiTypeHandler2Helpers as MultiTypeHandler
import repository.HabitRepository
import habit.rules.HabitRules
import habit.stats.DayCompletion
import habit.stats.HabitInfo
import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitConfigDao
import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitDao
import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitRecordDao
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitCompletion
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitRecord
import logging.Logger

/**
 * 修正负向习惯的打卡记录
 */
class NegativeHabitRecordInserter {

    /**
     * Returns at once when there are no habits. Otherwise the record back-fill runs only if at
     * least one habit has type 1, while the completion rebuild below runs regardless of that
     * count.
     */
    fun insertNegativeHabitRecordOnLaunch() {
        val habits = HabitRepository.getHabits(false)
        if (habits.isEmpty()) {
            return
        }

        var negativeCount = 0
        if (habits.isNotEmpty()) {
            for (habit in habits) {
                if (habit.type == 1) {
                    negativeCount++
                }
            }
        }

        if (negativeCount > 0) {
            val habitInfos = ArrayList<HabitInfo>()
            var cursor: Cursor? = null
            try {
                val daoSession = HabitRepository.daoSession
                // A null session, database or cursor leaves habitInfos empty, so the per-habit
                // loop does nothing.
                cursor = daoSession?.database?.rawQuery(StringCodec.decode("", ""), null)
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        // If a column name is missing from the result, getColumnIndex gives -1 and
                        // the getter throws. The catch below then stops reading but keeps the rows
                        // added before the failure.
                        val id = cursor.getLong(cursor.getColumnIndex(StringCodec.decode("", "")))
                        val type = cursor.getInt(cursor.getColumnIndex(HabitDao.Properties.Type.columnName))
                        val name = cursor.getString(cursor.getColumnIndex(HabitDao.Properties.Name.columnName))
                        val dayPartType = cursor.getInt(cursor.getColumnIndex(HabitDao.Properties.DayPartType.columnName))
                        val iconId = cursor.getInt(cursor.getColumnIndex(HabitDao.Properties.IconId.columnName))
                        val iconType = cursor.getInt(cursor.getColumnIndex(HabitDao.Properties.IconType.columnName))
                        val bgId = cursor.getInt(cursor.getColumnIndex(HabitDao.Properties.BgId.columnName))
                        val goalType = cursor.getInt(cursor.getColumnIndex(HabitConfigDao.Properties.GoalType.columnName))
                        val goalValue = cursor.getFloat(cursor.getColumnIndex(HabitConfigDao.Properties.GoalValue.columnName))
                        val repeatMode = cursor.getInt(cursor.getColumnIndex(HabitConfigDao.Properties.RepeatMode.columnName))
                        val repeatFlag = cursor.getInt(cursor.getColumnIndex(HabitConfigDao.Properties.RepeatFlag.columnName))
                        val endPointType = cursor.getInt(cursor.getColumnIndex(HabitConfigDao.Properties.EndPointType.columnName))
                        val endDate = cursor.getLong(cursor.getColumnIndex(HabitConfigDao.Properties.EndDate.columnName))
                        val endDayCount = cursor.getInt(cursor.getColumnIndex(HabitConfigDao.Properties.EndDayCount.columnName))
                        val configId = cursor.getLong(cursor.getColumnIndex(StringCodec.decode("", "")))
                        val updateDate = cursor.getLong(cursor.getColumnIndex(HabitConfigDao.Properties.ConfigUpdateDate.columnName))
                        val isArchived = cursor.getInt(cursor.getColumnIndex(HabitDao.Properties.IsArchived.columnName))
                        // An isArchived column value of 1 becomes true, and any other value
                        // becomes false.
                        habitInfos.add(
                            HabitInfo(
                                id, configId, updateDate, type, name, iconId, iconType, bgId,
                                dayPartType, goalType, goalValue, repeatMode, repeatFlag,
                                endPointType, endDate, endDayCount, isArchived == 1
                            )
                        )
                    } while (cursor.moveToNext())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The cursor is closed on both the normal and the failing path.
                cursor?.close()
            }

            for (habitInfo in habitInfos) {
                val now = System.currentTimeMillis()
                val habitId = habitInfo.getHabitId()
                val daoSession = HabitRepository.daoSession
                // Fetches the habit's single newest record by sorting its records on record date
                // descending with limit 1. No session or no records gives null.
                val latestRecord = if (daoSession != null) {
                    val daoSession2 = daoSession.habitRecordDao
                    val queryBuilder = daoSession2.queryBuilder()
                    queryBuilder.where(HabitRecordDao.Properties.HabitId.eq(habitId))
                    queryBuilder.orderDesc(HabitRecordDao.Properties.RecordDate)
                    queryBuilder.limit(1)
                    val list = queryBuilder.list()
                    if (list.isEmpty()) null else list[0]
                } else {
                    null
                }

                // Habits without any record are skipped entirely, and nothing is logged for them.
                if (latestRecord != null) {
                    val nextDate = app.crashreport.DateUtils.shiftDays(10, latestRecord.recordDate)
                    val name = habitInfo.getHabitName()
                    // Back-filling happens only when the current time is past the date
                    // shiftDays(10, …) derives from the latest record. Otherwise only a log line
                    // is written.
                    if (now > nextDate) {
                        val records = ArrayList<HabitRecord>()
                        var newDate = latestRecord.recordDate
                        // The fill limit is the start of the day addDays(90, now) gives,
                        // independent of the habit's own end date.
                        val endDate = app.crashreport.DateUtils.startOfDay(
                            app.crashreport.DateUtils.addDays(90, now)
                        )
                        // Each pass steps the date forward before the checks, so the latest
                        // record's own day is never rewritten. Days beyond the habit's end date
                        // get no record, but the loop keeps stepping until it passes the fill
                        // limit.
                        while (newDate <= endDate) {
                            newDate = app.crashreport.DateUtils.addDays(1, newDate)
                            if (newDate <= habitInfo.getEndDate()) {
                                val record = HabitRecord()
                                record.habitId = habitInfo.getHabitId()
                                record.recordDate = newDate
                                // Every inserted day gets status 1 and the same update time.
                                record.status = 1
                                record.updateTime = now
                                records.add(record)
                                continue
                            }
                        }
                        // Saving happens only when at least one day fell within the habit's end
                        // date. The log line carries the date range, the habit name and the record
                        // count.
                        if (records.isNotEmpty()) {
                            val count = records.size
                            Logger.log(
                                MultiTypeHandler.appendAll(
                                    app.crashreport.DateUtils.formatDate(latestRecord.recordDate),
                                    "",
                                    app.crashreport.DateUtils.formatDate(endDate),
                                    StringBuilder("").append(name)
                                        .append("）的完成记录")
                                        .append(count)
                                        .append("")
                                )
                            )
                            HabitRepository.saveHabits(records)
                        }
                    } else {
                        Logger.log(CompositeAdapter.concatThree("", name, "）经检查暂无需插入数据"))
                    }
                }
            }
        }

        // 最后插入所有的 Completion 数据
        val firstConfig = HabitRepository.getFirstConfig(0L)
        if (firstConfig != null) {
            val start = app.crashreport.DateUtils.startOfDay(System.currentTimeMillis())
            var startDate = firstConfig.startDate
            // If the first config's start date lies after today's start, the rebuild is skipped
            // entirely.
            if (startDate <= start) {
                val syncEnd = app.crashreport.DateUtils.endOfDay(
                    app.crashreport.DateUtils.shiftDays(1, app.crashreport.DateUtils.endOfDay(start))
                )
                // Start dates earlier than syncEnd are raised to it, which bounds how many days
                // the loop below visits.
                if (startDate < syncEnd) {
                    startDate = syncEnd
                }

                val completions = ArrayList<DayCompletion>()
                var date = start
                // The loop starts at today's start, each pass moves date with shiftDays(1, …), and
                // it continues while date is not before startDate.
                while (date >= startDate) {
                    val habits = HabitRepository.getDailyHabits(date)
                    var finishedCount = 0
                    if (habits.isNotEmpty()) {
                        for (habit in habits) {
                            if (HabitRules.isFinished(habit.habitRecord.status)) {
                                finishedCount++
                            }
                        }
                    }
                    val totalCount = habits.size
                    // A day with no scheduled habits is stored with totals 0 and 0 and is never
                    // marked all finished. Example: 3 of 3 finished gives true, and 2 of 3 gives
                    // false.
                    val allFinished = habits.size > 0 && finishedCount >= habits.size
                    completions.add(DayCompletion(finishedCount, totalCount, date, allFinished))
                    date = app.crashreport.DateUtils.shiftDays(1, date)
                }

                // All completion rows share one sync timestamp, taken after the counting finishes.
                val syncTime = System.currentTimeMillis()
                val list = ArrayList<HabitCompletion>(completions.size)
                for (completion in completions) {
                    list.add(
                        HabitCompletion(
                            completion.getDate(),
                            syncTime,
                            completion.getFinishedCount(),
                            completion.getTotalCount()
                        )
                    )
                }

                val daoSession = HabitRepository.daoSession
                // insertOrReplaceInTx writes every row in one transaction, replacing stored rows
                // that have the same key.
                daoSession?.habitCompletionDao?.insertOrReplaceInTx(list, true)

                val costTime = System.currentTimeMillis() - start
                Logger.log("${completions.size} 条 Completion 记录, 插入时间 ${costTime}")
            }
        }
    }
}

private fun HabitInfo.getHabitId(): Long = habitId

private fun HabitInfo.getHabitName(): String = habitName

private fun HabitInfo.getEndDate(): Long = endDate

private fun DayCompletion.getDate(): Long = date

private fun DayCompletion.getFinishedCount(): Int = finishedCount

/** The number of habits scheduled on the day. */
private fun DayCompletion.getTotalCount(): Int = scheduledCount
