/*
 * Builds the today screen's state from the habit repository and writes the user's check-ins back
 * to it. groupHabitsForDate keeps the habits due on a date, sorts them by day part and status, and
 * returns five ordered lists with headers, which loadHabits posts to groupedHabitsData. doRecord
 * and updateProgress change a habit's record, save it on a background coroutine and then rebuild
 * the month's calendar marks with loadCalendarSchemeMap. That rebuild stores per-day completion
 * totals, posts them to schemeMapData and can run a medal check. validHabits, extraHabits and
 * groupedHabits are plain fields that each grouping pass overwrites, and doRecord reads
 * selectedDate to choose which month to refresh.
 */
package app.today

import app.session.IapManager.Companion.decodeString


import app.session.IapManager
import android.app.Activity
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsHub
import app.crashreport.DateUtils
import logging.Logger
import repository.HabitRepository
import app.locale.Languages
import app.support.AppLogger
import app.support.MedalRemindCoroutine
import app.time.TimeUtils
import com.cytevex.widget.calendarview.Calendar
import habit.rules.HabitRules
import habit.stats.DayCompletion
import habit.stats.DayHabitInfo
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.habitdata.model.Habit
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitCompletion
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import base.BaseViewModel

/**
 * ViewModel of the today screen: habit lists grouped by day part
 * and the calendar completion scheme.
 */
class TodayViewModel : BaseViewModel() {

    // --- UI state ---

    @JvmField
    var groupedHabits: HashMap<Int, MutableList<HabitListEntry>>? = null
    /**
     * Receives the result of groupHabitsForDate whenever loadHabits(Long, Activity) runs;
     * groupedHabits above also keeps that same map, set directly at the end of each grouping pass.
     */
    val groupedHabitsData = MutableLiveData<HashMap<Int, MutableList<HabitListEntry>>>()
    /**
     * Refilled on each grouping pass with the habits whose dayPartType is 4, whatever their repeat
     * mode.
     */
    @JvmField
    val extraHabits = ArrayList<HabitItem>()
    /**
     * Starts at 0 and is also exposed as selectedCategory, so both names read and write the same
     * LiveData.
     */
    @JvmField
    val progressData = MutableLiveData<Int>(0)

    /**
     * Read by doRecord when it refreshes the calendar after a save, so it should hold a date in
     * the month the screen shows.
     */
    @JvmField
    var selectedDate: Long = System.currentTimeMillis()
    /**
     * Holds a day key from DateUtils.toDayKey, not a raw timestamp; currentDay reads and writes
     * it.
     */
    var todayStart: Long = DateUtils.toDayKey(System.currentTimeMillis())

    // --- Business data ---

    @JvmField
    var validHabits = ArrayList<DayHabitInfo>()
    /**
     * Posted from a background thread by loadCalendarSchemeMap, one Calendar entry per day that
     * the loop visits.
     */
    val schemeMapData = MutableLiveData<HashMap<String, Calendar>>()
    var hasPendingUpdate = false

    /**
     * Called off the main thread by loadHabits and, with no thread switch, by habitGroupsOf. It
     * only reads activity for header strings. It replaces validHabits, extraHabits and
     * groupedHabits as side effects. The returned map always has the keys 0 to 4.
     */
    private fun groupHabitsForDate(activity: Activity, habitDate: Long): HashMap<Int, MutableList<HabitListEntry>> {
        val newList = ArrayList<DayHabitInfo>()
        // The false argument is passed through unchanged to the repository; each returned item
        // carries its own habitRecord, which the status filters below read.
        val dayHabits = HabitRepository.getHabitsWithRecords(habitDate, false)

        // Repeat modes 1 to 3 are kept on every date and get period progress. Any other mode is
        // kept only when its repeat flag matches the date.
        for (dayHabit in dayHabits) {
            val repeatMode = dayHabit.repeatMode
            val habitId = dayHabit.habitId
            val repeatFlag = dayHabit.repeatFlag
            // Mode 1 takes its goal from HabitRules.getPeriodGoal(repeatFlag). Modes 2 and 3 use
            // repeatFlag itself as the goal. A habit with no entry in the count map gets a
            // finished count of 0.
            if (repeatMode == 1) {
                val weekFinishCounts = HabitRepository.getWeekFinishCounts(habitDate)
                val weekFinishCount = HabitRules.getPeriodGoal(repeatFlag)
                val fi = weekFinishCounts[habitId]
                var countFi = fi?.finishOrSkipCount ?: 0
                dayHabit.periodDayCountGoal = weekFinishCount
                dayHabit.periodFinishedDayCount = countFi.toInt()
                newList.add(dayHabit)
            } else if (repeatMode == 2) {
                val monthFinishCounts = HabitRepository.getFinishOrSkipCounts(habitDate)
                val monthFinishCount = monthFinishCounts[habitId]
                var countFi = monthFinishCount?.finishOrSkipCount ?: 0
                dayHabit.periodDayCountGoal = repeatFlag
                dayHabit.periodFinishedDayCount = countFi.toInt()
                newList.add(dayHabit)
            } else if (repeatMode == 3) {
                val monthFinishCountsMonthly = HabitRepository.getMonthFinishCounts(habitDate)
                val monthFinishCount = monthFinishCountsMonthly[habitId]
                var countFi = monthFinishCount?.finishOrSkipCount ?: 0
                dayHabit.periodDayCountGoal = repeatFlag
                dayHabit.periodFinishedDayCount = countFi.toInt()
                newList.add(dayHabit)
            } else {
                // Habits of other modes that are not due on habitDate are dropped here and reach
                // none of the lists.
                val shouldRepeatToday = HabitRules.isRepeatOnDate(repeatFlag, habitDate)
                if (shouldRepeatToday) {
                    newList.add(dayHabit)
                }
            }
        }

        // validHabits is replaced by a new list rather than cleared, so a reference taken before
        // this call keeps the previous day's habits.
        val habitInfos = ArrayList(newList)
        validHabits = habitInfos

        val timePeriod0Habits = ArrayList<HabitItem>()
        val timePeriod1Habits = ArrayList<HabitItem>()
        val timePeriod2Habits = ArrayList<HabitItem>()
        val timePeriod3Habits = ArrayList<HabitItem>()
        val timePeriod4Habits = ArrayList<HabitItem>()

        // Buckets by dayPartType: values 1 to 4 get their own list, and anything else, including 0
        // or values above 4, falls into the first bucket.
        for (habitInfo in habitInfos) {
            when (habitInfo.dayPartType) {
                1 -> {
                    timePeriod1Habits.add(HabitItem(habitInfo))
                }
                2 -> {
                    timePeriod2Habits.add(HabitItem(habitInfo))
                }
                3 -> {
                    timePeriod3Habits.add(HabitItem(habitInfo))
                }
                4 -> {
                    timePeriod4Habits.add(HabitItem(habitInfo))
                }
                else -> {
                    timePeriod0Habits.add(HabitItem(habitInfo))
                }
            }
        }
        // Cleared and refilled in place, so readers holding this list see the new contents; all
        // day-part-4 habits land here, including those that the repeatMode > 1 filters below leave
        // out.
        extraHabits.clear()
        extraHabits.addAll(timePeriod4Habits)

        // Build grouped list
        val baseListType0 = ArrayList<HabitListEntry>()
        val baseListType1 = ArrayList<HabitListEntry>()
        val baseListType2 = ArrayList<HabitListEntry>()
        val baseListType3 = ArrayList<HabitListEntry>()
        val baseListType4 = ArrayList<HabitListEntry>()

        // Type 0: All day and any other day part
        val finishedHabitRecords = timePeriod0Habits.filter { habit ->
            val habitInfo = habit.info
            val record = habitInfo.habitRecord
            val status = record.status
            val repeatMode = habitInfo.repeatMode
            // Each bucket is split into three status groups: pending and enabled, finished and
            // enabled, and unrecorded. In bucket 0 all three also require repeatMode <= 1, so a
            // mode 2 or 3 habit placed in bucket 0 appears in no list.
            HabitRules.isPending(status) && HabitRules.isEnabled(habitInfo) && repeatMode <= 1
        }
        val unrecordedHabitRecords = timePeriod0Habits.filter { habit ->
            val habitInfo = habit.info
            val record = habitInfo.habitRecord
            val status = record.status
            val repeatMode = habitInfo.repeatMode
            HabitRules.isFinished(status) && HabitRules.isEnabled(habitInfo) && repeatMode <= 1
        }
        val noRecordedHabitRecords = timePeriod0Habits.filter { habit ->
            val habitInfo = habit.info
            val repeatMode = habitInfo.repeatMode
            HabitRules.isUnrecorded(habitInfo) && repeatMode <= 1
        }

        // Type 1: Morning
        val repeatDaysHabitRecordsFinished = timePeriod1Habits.filter { habit ->
            val habitInfo = habit.info
            val record = habitInfo.habitRecord
            val status = record.status
            HabitRules.isPending(status) && HabitRules.isEnabled(habitInfo)
        }
        val repeatDaysHabitRecordsSkipped = timePeriod1Habits.filter { habit ->
            val habitInfo = habit.info
            val record = habitInfo.habitRecord
            val status = record.status
            HabitRules.isFinished(status) && HabitRules.isEnabled(habitInfo)
        }
        val repeatDaysHabitRecordsUnrecorded = timePeriod1Habits.filter { habit ->
            HabitRules.isUnrecorded(habit.info)
        }

        // Type 2: Afternoon
        val weekHabitRecordsFinished = timePeriod2Habits.filter { habit ->
            val habitInfo = habit.info
            val record = habitInfo.habitRecord
            val status = record.status
            HabitRules.isPending(status) && HabitRules.isEnabled(habitInfo)
        }
        val weekCountRecordsSkipped = timePeriod2Habits.filter { habit ->
            val habitInfo = habit.info
            val record = habitInfo.habitRecord
            val status = record.status
            HabitRules.isFinished(status) && HabitRules.isEnabled(habitInfo)
        }
        val weekCountRecordsUnrecorded = timePeriod2Habits.filter { habit ->
            HabitRules.isUnrecorded(habit.info)
        }

        // Type 3: Evening
        val monthHabitRecordsFinished = timePeriod3Habits.filter { habit ->
            val habitInfo = habit.info
            val record = habitInfo.habitRecord
            val status = record.status
            HabitRules.isPending(status) && HabitRules.isEnabled(habitInfo)
        }
        val monthHabitRecordsSkipped = timePeriod3Habits.filter { habit ->
            val habitInfo = habit.info
            val record = habitInfo.habitRecord
            val status = record.status
            HabitRules.isFinished(status) && HabitRules.isEnabled(habitInfo)
        }
        val monthHabitRecordsUnrecorded = timePeriod3Habits.filter { habit ->
            HabitRules.isUnrecorded(habit.info)
        }

        // Type 4: Unplanned
        val everyNDaysHabitRecordsFinished = timePeriod4Habits.filter { habit ->
            val habitInfo = habit.info
            val record = habitInfo.habitRecord
            val status = record.status
            val repeatMode = habitInfo.repeatMode
            // Bucket 4 keeps the opposite condition, repeatMode > 1, so a mode 0 or 1 habit with
            // day part 4 is missing from lists 0 and 4 and shows up only in extraHabits.
            HabitRules.isPending(status) && HabitRules.isEnabled(habitInfo) && repeatMode > 1
        }
        val everyNDaysHabitRecordsSkipped = timePeriod4Habits.filter { habit ->
            val habitInfo = habit.info
            val record = habitInfo.habitRecord
            val status = record.status
            val repeatMode = habitInfo.repeatMode
            HabitRules.isFinished(status) && HabitRules.isEnabled(habitInfo) && repeatMode > 1
        }
        val everyNDaysHabitRecordsUnrecorded = timePeriod4Habits.filter { habit ->
            val habitInfo = habit.info
            val repeatMode = habitInfo.repeatMode
            HabitRules.isUnrecorded(habitInfo) && repeatMode > 1
        }

        // When every habit is in bucket 0, list 0 gets one header and no day-part sections. This
        // also holds when no habits are due: 0 equals 0, so list 0 is a single header with nothing
        // under it.
        val allFinishedDayTimes0 = timePeriod0Habits.size == habitInfos.size
        if (allFinishedDayTimes0) {
            val header = activity.getString(R.string.history_analysis_header_all)
            baseListType0.add(HabitListHeader(header))
            baseListType0.addAll(finishedHabitRecords)
            baseListType0.addAll(unrecordedHabitRecords)
            baseListType0.addAll(noRecordedHabitRecords)
        } else {
            // In the mixed case, each non-empty bucket adds its own header, then its pending,
            // finished and unrecorded habits, in the order all day, morning, afternoon, evening,
            // unplanned.
            if (timePeriod0Habits.size > 0) {
                val header = activity.getString(R.string.history_analysis_header_all)
                baseListType0.add(HabitListHeader(header))
                baseListType0.addAll(finishedHabitRecords)
                baseListType0.addAll(unrecordedHabitRecords)
                baseListType0.addAll(noRecordedHabitRecords)
            }
            if (timePeriod1Habits.size > 0) {
                val header = activity.getString(R.string.history_analysis_header_morning)
                baseListType0.add(HabitListHeader(header))
                baseListType0.addAll(repeatDaysHabitRecordsFinished)
                baseListType0.addAll(repeatDaysHabitRecordsSkipped)
                baseListType0.addAll(repeatDaysHabitRecordsUnrecorded)
            }
            if (timePeriod2Habits.size > 0) {
                val header = activity.getString(R.string.history_analysis_header_afternoon)
                baseListType0.add(HabitListHeader(header))
                baseListType0.addAll(weekHabitRecordsFinished)
                baseListType0.addAll(weekCountRecordsSkipped)
                baseListType0.addAll(weekCountRecordsUnrecorded)
            }
            if (timePeriod3Habits.size > 0) {
                val header = activity.getString(R.string.history_analysis_header_evening)
                baseListType0.add(HabitListHeader(header))
                baseListType0.addAll(monthHabitRecordsFinished)
                baseListType0.addAll(monthHabitRecordsSkipped)
                baseListType0.addAll(monthHabitRecordsUnrecorded)
            }
            if (timePeriod4Habits.size > 0) {
                val header = activity.getString(R.string.mirror_unplanned_time_period)
                baseListType0.add(HabitListHeader(header))
                baseListType0.addAll(everyNDaysHabitRecordsFinished)
                baseListType0.addAll(everyNDaysHabitRecordsSkipped)
                baseListType0.addAll(everyNDaysHabitRecordsUnrecorded)
            }
        }

        // Lists 1-3 interleave one day part's habits with the type 0 habits
        baseListType1.add(HabitListHeader(0))
        // Lists 1 to 3 alternate by status: the day part's pending habits, then bucket 0's
        // pending, then both finished groups, then both unrecorded groups. Example: one pending
        // morning habit M and one pending all-day habit A give [header, M, A].
        baseListType1.addAll(repeatDaysHabitRecordsFinished)
        baseListType1.addAll(finishedHabitRecords)
        baseListType1.addAll(repeatDaysHabitRecordsSkipped)
        baseListType1.addAll(unrecordedHabitRecords)
        baseListType1.addAll(repeatDaysHabitRecordsUnrecorded)
        baseListType1.addAll(noRecordedHabitRecords)

        baseListType2.add(HabitListHeader(0))
        baseListType2.addAll(weekHabitRecordsFinished)
        baseListType2.addAll(finishedHabitRecords)
        baseListType2.addAll(weekCountRecordsSkipped)
        baseListType2.addAll(unrecordedHabitRecords)
        baseListType2.addAll(weekCountRecordsUnrecorded)
        baseListType2.addAll(noRecordedHabitRecords)

        baseListType3.add(HabitListHeader(0))
        baseListType3.addAll(monthHabitRecordsFinished)
        baseListType3.addAll(finishedHabitRecords)
        baseListType3.addAll(monthHabitRecordsSkipped)
        baseListType3.addAll(unrecordedHabitRecords)
        baseListType3.addAll(monthHabitRecordsUnrecorded)
        baseListType3.addAll(noRecordedHabitRecords)

        // List 4 holds only unplanned habits and, unlike lists 1 to 3, adds no bucket 0 habits.
        baseListType4.add(HabitListHeader(0))
        baseListType4.addAll(everyNDaysHabitRecordsFinished)
        baseListType4.addAll(everyNDaysHabitRecordsSkipped)
        baseListType4.addAll(everyNDaysHabitRecordsUnrecorded)

        // The keys 0 to 4 match the bucket numbers above, so callers pick a tab's list with the
        // same day-part value.
        val groupedList = HashMap<Int, MutableList<HabitListEntry>>()
        groupedList[0] = baseListType0
        groupedList[1] = baseListType1
        groupedList[2] = baseListType2
        groupedList[3] = baseListType3
        groupedList[4] = baseListType4
        groupedHabits = groupedList
        return groupedList
    }

    /**
     * Sets the record's progress and derives the status from the goal. Example: stored progress
     * 3.0, new value 5, goal 5 gives lastAddValue 2.0, progress 5.0 and status 1. A new value of 4
     * gives status 0.
     */
    fun updateProgress(item: HabitItem, progressValue: Int, navigateAction: (suspend () -> Unit)?) {
        val habitInfo = item.info
        val record = habitInfo.habitRecord
        record.lastAddValue = progressValue - record.progressValue
        record.progressValue = progressValue.toFloat()
        record.targetValue = habitInfo.goalValue
        if (record.progressValue >= habitInfo.goalValue) {
            doRecord(item, 1, navigateAction)
        } else {
            doRecord(item, 0, navigateAction)
        }
    }

    /**
     * Mutates the record held by item in place, so the UI object reflects the new status before
     * the save finishes. The record date comes from habitInfo.dayDate, not from selectedDate.
     */
    fun doRecord(item: HabitItem, status: Int, navigateAction: (suspend () -> Unit)?) {
        val habitInfo = item.info
        val record = habitInfo.habitRecord
        record.updateTime = System.currentTimeMillis()
        record.habitId = habitInfo.habitId
        record.status = status
        record.recordDate = habitInfo.dayDate

        // Only weekly (mode 1) habits bump their period counter here; modes 2 and 3 wait for the
        // next grouping pass to recount from the repository.
        if (HabitRules.isFinished(status)) {
            if (habitInfo.repeatMode == 1) {
                habitInfo.periodFinishedDayCount = habitInfo.periodFinishedDayCount +  1
            }
        }

        if (HabitRules.isFinished(status)) {
            val habitName = habitInfo.habitName
            val buildInHabits = PellaVoUtils.getBuildInHabitsById().values
            // A built-in habit is matched by comparing names. The first match logs the locale with
            // the built-in id; otherwise the user's habit name is logged, cut to 20 characters (a
            // 25-character name logs its first 20).
            val buildInHabitO = buildInHabits.find { it.name == habitName }
            if (null != buildInHabitO) {
                val locale = Languages.getCurrentLocale()
                AppLogger.log(Log.INFO, decodeString("", ""), locale.toString() + "->" + buildInHabitO.getId())
            } else {
                val locale = Languages.getCurrentLocale()
                var habitNameLog = habitInfo.habitName
                if (habitNameLog.length > 20) {
                    habitNameLog = habitNameLog.substring(0, 20)
                }
                AppLogger.log(Log.INFO, decodeString("", ""), locale.toString() + "" + habitNameLog)
            }
        }
        // The save runs on Dispatchers.Default. loadCalendarSchemeMap starts its own coroutine and
        // returns at once, so navigateAction can run on the main thread before the calendar marks
        // are rebuilt.
        viewModelScope.launch(Dispatchers.Default) {
            HabitRepository.getDaoSession()?.habitRecordDao?.insertOrReplace(record)
            loadCalendarSchemeMap(selectedDate, true)
            withContext(Dispatchers.Main) {
                navigateAction?.invoke()
            }
        }
    }

    /**
     * Counts, for each day from the month's first day up to its last, how many scheduled habits
     * are finished. It then posts the calendar marks, saves the totals and logs an analytics
     * event. A month that starts after today begins at today's key.
     */
    fun loadCalendarSchemeMap(selectedDate: Long, refreshMedal: Boolean = false) {
        Logger.log("loadCalendarSchemeMap refreshMedal = $refreshMedal")
        viewModelScope.launch(Dispatchers.Default) {
            val startDate = DateUtils.startOfMonth(selectedDate)
            var habitDayDate = DateUtils.toDayKey(startDate)
            if (habitDayDate > DateUtils.toDayKey(System.currentTimeMillis())) {
                habitDayDate = DateUtils.toDayKey(System.currentTimeMillis())
            }
            val lastDate = DateUtils.endOfMonth(selectedDate)
            val completions = mutableListOf<DayCompletion>()
            var completionIndex = 0
            // The loop adds one day per pass and stops after 1001 entries, because completionIndex
            // is checked after it is incremented: the break fires when it reaches 1001.
            while (habitDayDate <= lastDate) {
                val habits = HabitRepository.getDailyHabits(habitDayDate)
                val completedCount = if (habits.isNotEmpty()) {
                    habits.count { habit -> HabitRules.isFinished(habit.habitRecord.status) }
                } else 0
                val scheduledCount = habits.size
                // A day with no scheduled habits is never fully completed, even though its
                // finished count is also 0.
                val isFullyCompleted = scheduledCount > 0 && completedCount >= scheduledCount
                completions.add(
                    DayCompletion(
                        finishedCount = completedCount,
                        scheduledCount = scheduledCount,
                        date = habitDayDate,
                        isAllFinished = isFullyCompleted
                    )
                )
                completionIndex++
                if (completionIndex > 1000) {
                    break
                }
                habitDayDate = DateUtils.addDays(1, habitDayDate)
            }
            val scheme = HashMap<String, Calendar>()
            for (completion in completions) {
                val year = DateUtils.getYear(completion.date)
                val month = DateUtils.getMonth(completion.date)
                val day = DateUtils.getDay(completion.date)

                val calendarItem = Calendar()
                calendarItem.year = year
                calendarItem.month = month
                calendarItem.day = day

                // Days with nothing finished or nothing scheduled get an empty mark. A partial day
                // gets an integer percentage. Example: 2 finished of 3 gives 2 * 100 / 3 = 66.
                if (completion.finishedCount > 0 && completion.scheduledCount > 0) {
                    if (completion.finishedCount >= completion.scheduledCount) {
                        // All finished
                        calendarItem.markAllFinished()
                    } else {
                        // Partially finished
                        val completion = completion.finishedCount * 100 / completion.scheduledCount
                        calendarItem.setScheme(completion.toString())
                    }
                } else {
                    calendarItem.scheme = null
                    calendarItem.schemeText = ""
                }
                // Keyed by the Calendar's own toString, so a later entry with the same string
                // replaces an earlier one.
                scheme[calendarItem.toString()] = calendarItem
            }

            // Update UI state
            schemeMapData.postValue(scheme)

            // Save completions to DB
            val completionTime = System.currentTimeMillis()
            // Every saved row shares one updateTime, taken once before mapping, and carries the
            // day key, finished count and scheduled count of its DayCompletion.
            val completionsEntity = completions.map { completion ->
                HabitCompletion(
                    completion.date,
                    completionTime,
                    completion.finishedCount,
                    completion.scheduledCount
                )
            }
            HabitRepository.daoSession?.habitCompletionDao?.insertOrReplaceInTx(completionsEntity, true)

            // Record analytics event
            val eventName = decodeString("", "")
            AnalyticsHub.getInstance().recordCalendarAndMedal(eventName)
            // The medal check runs only when the caller asks for it, as doRecord does, and only
            // when TimeUtils reports a day period of 4 or more.
            if (refreshMedal) {
                if (TimeUtils.getCurrentDayTimePeriod() >= 4) {
                    MedalRemindCoroutine().centerMedalTime()
                }
            }
        }
    }

    /**
     * Loads the habits with the repository flag false on a background thread and posts them to
     * habitsData; no grouping is done here.
     */
    fun pullAllValidHabits() {
        viewModelScope.launch(Dispatchers.Default) {
            val habitInfos = HabitRepository.getHabits(false)
            habitsData.postValue(habitInfos)
        }
    }

    val habitsData = MutableLiveData<List<Habit>>()

    /** The selected day part tab. */
    val selectedCategory: MutableLiveData<Int> get() = progressData

    /** Start of the day the screen last showed. */
    var currentDay: Long
        get() = todayStart
        set(value) { todayStart = value }

    /**
     * Passes straight to doRecord, so it saves the record and refreshes the month around
     * selectedDate.
     */
    fun updateStatus(item: HabitItem, status: Int, navigateAction: (suspend () -> Unit)?) = doRecord(item, status, navigateAction)

    /**
     * Same behaviour as updateStatus.
     */
    fun updateItem(item: HabitItem, status: Int, navigateAction: (suspend () -> Unit)?) = doRecord(item, status, navigateAction)

    /**
     * Runs the background grouping pass and posts the result to groupedHabitsData.
     */
    fun loadGroups(date: Long, context: Activity) = loadHabits(date, context)

    /**
     * Despite sharing the name with the record-saving overload, this one only reloads the grouped
     * habits for date.
     */
    fun doRecord(date: Long, context: Activity) = loadHabits(date, context)

    /**
     * Uses the stored selectedDate and leaves the medal check off.
     */
    fun loadSchemes() = loadCalendarSchemeMap(selectedDate)

    /** Loads the calendar marks around [date]; [refreshMedal] also checks the medals. */
    fun selectDate(date: Long, refreshMedal: Boolean) = loadCalendarSchemeMap(date, refreshMedal)

    /**
     * Ignores both arguments and reloads the full habit list into habitsData.
     */
    fun loadHabits(date: Long, refresh: Boolean) = pullAllValidHabits()

    /**
     * Runs the grouping synchronously on the caller's thread and returns the map, updating the
     * same shared fields as the background path.
     */
    fun habitGroupsOf(activity: Activity, habitDate: Long) = groupHabitsForDate(activity, habitDate)

    /**
     * Groups on Dispatchers.Default and posts the map, so observers of groupedHabitsData get it on
     * the main thread.
     */
    fun loadHabits(nextDayDuration: Long, context: Activity) {
        viewModelScope.launch(Dispatchers.Default) {
            groupedHabitsData.postValue(groupHabitsForDate(context, nextDayDuration))
        }
    }
}

/**
 * Gives the logging in doRecord a getId call that returns the built-in habit's id.
 */
private fun habittracker.todolist.tickit.daily.planner.habitmaterial.entity.BuildInHabit.getId(): Long = id
