/*
 * Builds three pairs of strings for the habit's summary cards and posts them to the view model.
 * The first pair holds the current and longest streak of fully finished days. The second holds the
 * total and this-week counts of completed records. The third holds the overall completion percent
 * and the finished/scheduled counts. The first value of the first pair is also parsed into
 * refreshHistogramFlag.
 */
package app.history.habitdetail

import repository.HabitRepository

import app.session.IapManager
import app.crashreport.DateUtils
import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitRecordDao
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitRecord
import java.text.NumberFormat
import java.util.Locale

class RefreshCardInfoAction(
    private val habitId: Long,
    private val viewModel: HabitDetailViewModel
) {
    operator fun invoke() {
        val habitInfoItems = HabitRepository.getHabitRecords(habitId)
        // Dates of the days whose records are all finished, in the order the repository returns
        // them.
        val completeDays = habitInfoItems
            .filter {
                it.isAllFinished
            }.map {
                it.date
            }
        val fullData = ArrayList<Pair<String, String>>()
        fullData.add(
            if (completeDays.isEmpty()) Pair(
                IapManager.decodeString("", ""),
                IapManager.decodeString("", "")
            )
            else {
                val startOfToday = DateUtils.startOfDay(System.currentTimeMillis())
                val firstDay = completeDays[0]
                if (completeDays.size == 1) {
                    // A single finished day counts as a live streak only when it is today or
                    // yesterday.
                    if (firstDay != startOfToday && firstDay != DateUtils.addDays(-1, startOfToday)) {
                        Pair(IapManager.decodeString("", ""), IapManager.decodeString("", ""))
                    } else {
                        Pair(IapManager.decodeString("", ""), IapManager.decodeString("", ""))
                    }
                } else {
                    // begin: longest run found so far
                    // index: current streak; -1 while the run starting at the first day is still being counted
                    var begin = 0
                    var index = 0
                    var currentContinuous = 1
                    // A day extends the run when adding one day to it gives the previous entry.
                    // For example, with days today, today−1, today−2, today−5 and today−6, the
                    // first day sets index to -1 and the run reaches 3. The gap then stores
                    // begin=3 and index=3, and a new run of 2 follows, so the result is ("3","3").
                    // If the first day is neither today nor yesterday, index stays 0 and the
                    // current streak is "0".
                    completeDays.forEachIndexed { i, day ->
                        if (i == 0) {
                            if (day == startOfToday || day == DateUtils.addDays(-1, startOfToday)) {
                                index = -1
                            }
                        } else if (DateUtils.addDays(1, day) == completeDays[i - 1]) {
                            currentContinuous++
                        } else {
                            if (currentContinuous > begin) begin = currentContinuous
                            if (index < 0) {
                                index = begin
                            }
                            currentContinuous = 1
                        }
                    }
                    val longest = if (currentContinuous > begin) currentContinuous else begin
                    // If the whole list is one run, index is still -1, so currentContinuous is
                    // used as the current streak as well as the longest.
                    Pair((if (index >= 0) index else currentContinuous).toString(), longest.toString())
                }
            }
        )
        val endOfToday = DateUtils.endOfDay(System.currentTimeMillis())
        val session = HabitRepository.daoSession
        // Completed records are those with status at least 1, dated no later than the end of
        // today, newest first. Without a session the list is empty and both counts are 0.
        val completeRecords: List<HabitRecord> = if (session != null) {
            session.habitRecordDao.queryBuilder().apply {
                where(HabitRecordDao.Properties.HabitId.eq(habitId))
                where(HabitRecordDao.Properties.Status.ge(1))
                where(HabitRecordDao.Properties.RecordDate.le(endOfToday))

                orderDesc(HabitRecordDao.Properties.RecordDate)
            }.list()
        } else {
            emptyList()
        }
        val weekStart = DateUtils.startOfWeek(System.currentTimeMillis())
        val weekEnd = DateUtils.endOfWeek(System.currentTimeMillis())
        val weekCount = completeRecords.count {
            val recordDate = it.recordDate
            weekStart <= recordDate && recordDate <= weekEnd
        }
        val statisticsData = Pair(
            completeRecords.size.toString(),
            weekCount.toString()
        )
        fullData.add(statisticsData)

        var progress = 0
        var total = 0
        habitInfoItems.forEach {
            progress += it.finishedCount
            total += it.scheduledCount
        }

        fullData.add(
            Pair(
                try {
                    // With nothing scheduled no division happens; otherwise, for example, 3
                    // finished of 4 scheduled formats as 75%.
                    if (total == 0) IapManager.decodeString("", "")
                    else
                        NumberFormat.getPercentInstance(Locale.ENGLISH)
                            .format(progress.times(1.0) / total.times(1.0))
                } catch (e: Exception) {
                    e.printStackTrace()
                    IapManager.decodeString("", "")
                },
                "${progress}/${total}"
            )
        )
        viewModel.refreshHistogramFlag = fullData[0].first.toInt()
        viewModel.habitInfoPairs.postValue(fullData)
    }
}
