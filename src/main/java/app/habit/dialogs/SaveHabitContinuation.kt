/*
 * Builds a Habit and a HabitConfig from the edit view model's fields and stores them together with
 * the related rows. If today's record exists for an edited habit, it is reset or its target is
 * updated when the goal changes; if progress is already logged, the new config takes effect
 * tomorrow. Then it derives the repeat flag and end date, saves the config, pre-fills records for
 * new type-1 habits, binds the reminder, reschedules reminders, writes the habit and reloads the
 * cache. Finally, on the Main dispatcher, it posts analytics and passes the habit's dayPartType to
 * onSaved.
 */
package app.habit.dialogs

import app.analytics.AnalyticsHub
import app.util.AppUtils
import app.crashreport.DateUtils
import habittracker.todolist.tickit.daily.planner.habitdata.model.Habit
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitConfig
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitRecord
import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitRecordDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import org.greenrobot.greendao.query.QueryBuilder
import prefs.CounterPrefs
import habit.reminder.ReminderManager
import repository.HabitRepository
import kotlin.coroutines.Continuation

internal suspend fun saveHabitContinuation(
    isNewHabit: Boolean,
    habitId: Long,
    viewModel: HabitEditViewModel,
    onSaved: (suspend (Int) -> Unit)?
) {
    val habit = Habit().apply {
        // A new habit's id is the current time in milliseconds, so the id also serves as its
        // creation time.
        id = if (isNewHabit) System.currentTimeMillis() else habitId
        updateTime = System.currentTimeMillis()

        type = viewModel.habitType.value ?: 0
        name = viewModel.habitName
        // iconId and repeatRule are read with !!, so both must be set before saving, or this
        // throws NullPointerException.
        iconId = viewModel.iconId.value!!
        iconType = viewModel.iconType
        bgId = viewModel.backgroundId.value ?: 0

        val mRepeatSettings = viewModel.repeatRule.value!!
        // Repeat modes 2 and above always give dayPartType 4. Otherwise dayPart 4 or null becomes
        // 0; for example, mode 1 with dayPart 4 gives 0.
        if (mRepeatSettings.repeatMode >= 2) {
            dayPartType = 4
        } else {
            dayPartType = if (viewModel.dayPart.value == 4) 0 else viewModel.dayPart.value ?: 0
        }
    }

    if (isNewHabit) CounterPrefs.lastBackgroundId = habit.bgId

    val todayTime = DateUtils.startOfDay(System.currentTimeMillis())

    val config = HabitConfig().apply {
        // The existing config id is reused only when the view model's start date is today or
        // later; otherwise the id is null.
        if (viewModel.startDate >= todayTime) {
            id = viewModel.configId
        } else {
            id = null
        }
        this.habitId = habit.id
        // The start date is the day of habit.id, which for a new habit is its creation time.
        startDate = DateUtils.startOfDay(habit.id)
        updateTime = habit.updateTime
        configUpdateDate = DateUtils.startOfDay(habit.updateTime)
        goalType = viewModel.goalType.value ?: 0
        goalValue = viewModel.goalValue.value ?: 0.0f
    }

    val dao = HabitRepository

    dao.apply {
        val historyHabit = getHabitDetail(habit.id)

        var todayRecord: HabitRecord? = null
        val habitRecordDao = daoSession?.habitRecordDao
        if (habitRecordDao != null) {
            // Fetches at most one record for this habit on today's start-of-day date.
            val list = QueryBuilder.internalCreate(habitRecordDao)
                .where(HabitRecordDao.Properties.HabitId.eq(habit.id))
                .where(HabitRecordDao.Properties.RecordDate.eq(todayTime))
                .limit(1)
                .list()
            if (list.isNotEmpty()) todayRecord = list[0]
        }

        //修改之后的 goal 种类和历史不同，那么需要清空今天的进度
        if (historyHabit != null && todayRecord != null) {
            // A null or changed goal type wipes today's progress before the zero-progress check
            // below.
            if (viewModel.goalType.value == null || historyHabit.goalType != viewModel.goalType.value) {
                todayRecord.lastAddValue = 0.0f
                todayRecord.progressValue = 0.0f
                todayRecord.updateTime = DateUtils.startOfDay(habit.updateTime)
            }
            if (todayRecord.progressValue == 0.0f) {
                // With no progress, today's record takes the new target, or 0 when goalType is 0.
                todayRecord.targetValue = if (config.goalType != 0) config.goalValue else 0.0f
                habitRecordDao?.insertOrReplace(todayRecord)
            } else {
                //修改之后有进度了，需要将 habit start, config update time + 1
                //延迟至明天开始生效
                config.configUpdateDate = DateUtils.startOfDay(DateUtils.addDays(1, habit.updateTime))
                config.startDate = DateUtils.startOfDay(DateUtils.addDays(1, habit.updateTime))
                // The config id is kept only if the stored start is at least tomorrow. For
                // example, a config starting today gets a null id here.
                if (viewModel.startDate >= DateUtils.startOfDay(
                        DateUtils.addDays(
                            1,
                            System.currentTimeMillis()
                        )
                    )
                ) {
                    config.id = viewModel.configId
                } else {
                    config.id = null
                }
            }
        }

        val mRepeatSettings = viewModel.repeatRule.value!!
        config.repeatMode = mRepeatSettings.repeatMode
        // Modes 1 to 3 take their own flag; mode 0 or any other value takes defaultFlag.
        config.repeatFlag = when (config.repeatMode) {
            1 -> mRepeatSettings.flagMode1
            2 -> mRepeatSettings.flagMode2
            3 -> mRepeatSettings.flagMode3
            else -> mRepeatSettings.defaultFlag
        }

        // Habit type 2 always ends on a fixed date, which makes the !! on endDate below required.
        if (viewModel.habitType.value == null || viewModel.habitType.value != 2) {
            config.endPointType = viewModel.endType.value ?: 0
        } else {
            config.endPointType = 1
        }
        config.endDayCount = viewModel.endDayCount.value ?: 0

        when (config.endPointType) {
            1 -> config.endDate = viewModel.endDate.value!!
            // A count of 30 from day D ends on D+29, covering 30 days; a count of 0 ends the day
            // before the start.
            2 -> config.endDate = DateUtils.addDays(config.endDayCount - 1, config.startDate)
            else -> config.endDate = Long.MAX_VALUE
        }

        // ---- Persist HabitConfig ----
        saveConfig(config)

        //如果是负反馈的话，往 record 中插入相关数据
        if (isNewHabit && habit.type == 1) {
            // For a new type-1 habit, up to 91 days (i from 0 to 90) of status-1 records are
            // created from the start date, stopping after endDate; an end count of 10 gives 10
            // records.
            val recordList = mutableListOf<HabitRecord>()
            val habitId = habit.id
            val startDate = config.startDate
            val endDate = config.endDate
            val createTime = System.currentTimeMillis()
            //最多插入三个月
            for (i in 0 until (3 * 30 + 1)) {
                val date = DateUtils.addDays(i, startDate)
                if (date <= endDate) {
                    val record = HabitRecord().apply {
                        this.habitId = habitId
                        this.recordDate = date
                        this.status = 1
                        this.updateTime = createTime
                    }
                    recordList.add(record)
                }
            }
            Logger.log("插入 negative record ${recordList.size}${DateUtils.formatDate(startDate)}")
            saveHabits(ArrayList(recordList))
        }

        // 处理 reminder，并绑定到当前事项
        viewModel.reminder?.let { r ->
            r.habitId = habit.id
            // The reminder takes the config's repeat settings; it is written only when daoSession
            // is non-null.
            r.repeatFlag = config.repeatFlag
            r.repeatMode = config.repeatMode
            daoSession?.let { session ->
                r.updateTime = System.currentTimeMillis()
                session.habitReminderDao.insertOrReplace(r)
            }
        }

        // Reminders are rescheduled before the habit row itself is written at the next step.
        ReminderManager.scheduleReminder(AppUtils.getAppContext())

        daoSession?.habitDao?.insertOrReplace(habit)

        // The cache is reloaded after every write above, so readers see the saved state.
        reloadCache()
    }

    withContext(Dispatchers.Main) {
        if (isNewHabit) {
            AnalyticsHub.getInstance().post(
                "",
                "",
                habit.dayPartType,
                habit.type
            )
        } else {
            AnalyticsHub.getInstance().post(
                "",
                "",
                habit.dayPartType,
                habit.type
            )
        }
        // onSaved gets the computed dayPartType, for example 4 for repeat modes 2 and above.
        onSaved?.invoke(habit.dayPartType)
    }
}

/** Runs [saveHabitContinuation] as a coroutine body. */
class SaveHabitContinuation(
    private val isNewHabit: Boolean,
    private val habitId: Long,
    private val viewModel: HabitEditViewModel,
    private val onSaved: (suspend (Int) -> Unit)?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveHabitContinuation(isNewHabit, habitId, viewModel, onSaved)
}
