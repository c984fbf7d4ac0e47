/*
 * Creates and stores one habit from an onboarding choice, together with its schedule config. It
 * can run as a suspend lambda on a coroutine scope or be called directly. Both paths run the same
 * synchronous body, which inserts the habit, reloads the repository cache and then saves a config
 * keyed by the habit's id.
 */
package app.guide

import android.app.Activity
import app.crashreport.DateUtils
import repository.HabitRepository
import app.settings.AppSettings
import habittracker.todolist.tickit.daily.planner.habitdata.model.Habit
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitConfig
import kotlinx.coroutines.CoroutineScope

class SaveGuideHabitAction(
    private val targetHabit: TargetHabit,
    private val activity: Activity
) : suspend (CoroutineScope) -> Unit {
    // Java callers pass the continuation slot as a trailing argument.
    constructor(targetHabit: TargetHabit, activity: Activity, continuation: Any?) : this(targetHabit, activity)

    /**
     * The scope is ignored, and nothing here switches threads, so the work runs on whatever
     * dispatcher the caller is using.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    operator fun invoke() {
        val habit = Habit().apply {
            // The id is the current time in milliseconds, and the config below derives its start
            // date from it.
            id = System.currentTimeMillis()
            updateTime = System.currentTimeMillis()
            type = 0
            name = targetHabit.habitName
            iconId = targetHabit.habitIconId
            bgId = 0
            dayPartType = 0
        }

        // If the session or the DAO is null, the insert is skipped, but the cache reload and the
        // config save still run.
        HabitRepository.daoSession?.habitDao?.insert(habit)
        HabitRepository.reloadCache()

        // 创建习惯配置
        val config = HabitConfig().apply {
            id = null
            habitId = habit.id
            startDate = DateUtils.toDate(habit.id)
            updateTime = System.currentTimeMillis()
            configUpdateDate = DateUtils.toDate(habit.updateTime)
            // A timed habit gets a goal only when goalHours has been set to something other than
            // -1. For example, goalHours 2 gives goalType 1 and goalValue 120f. Otherwise goalType
            // is 0 and goalValue is left unset.
            if (targetHabit.isTime && AppSettings.goalHours != -1) {
                goalType = 1
                goalValue = 60f * AppSettings.goalHours
            } else {
                goalType = 0
            }
            repeatMode = 0
            repeatFlag = 127
            endPointType = 0
            endDate = Long.MAX_VALUE
            endDayCount = 30
        }

        // The config is saved after the habit insert because it refers to habit.id.
        HabitRepository.saveConfig(config)
    }
}
