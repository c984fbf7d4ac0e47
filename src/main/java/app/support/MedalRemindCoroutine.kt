/*
 * Decides, from today's habits, which end-of-day reminder path to take. Due habits are collected
 * first: those with repeat mode below 1 when their repeat flag matches now, and those with mode 1
 * while this week's finished-or-skipped count is under the goal. Only when every due habit is
 * finished and MedalPrefs.medalCheckDay differs from today's start does it count the run of
 * consecutive all-finished days ending today and log a dialog event for it. Every other path calls
 * MedalResUtils.refreshMedal(true).
 */
package app.support


import codec.StringCodec
import app.session.IapManager
import repository.HabitRepository
import habit.rules.HabitRules
import app.prefs.MedalPrefs
import app.ui.DialogFactory
import app.analytics.AnalyticsHub
import habit.stats.DayHabitInfo
import habittracker.todolist.tickit.daily.planner.utils.MedalResUtils
import habit.stats.DayCompletion
import habit.stats.FinishOrSkipInfo
import logging.DebugLogger

/**
 * 通知提醒相关
 */
class MedalRemindCoroutine {

    /** Shows the medal or all-done reminder for today's records. */
    fun centerMedalTime() = showFinished()

    fun showFinished() {
        val now = System.currentTimeMillis()
        val todayHabits = HabitRepository.getHabitsWithRecords(now, false)
        val dueTodayHabits = ArrayList<DayHabitInfo>()

        // Habits with a repeat mode above 1 match neither branch and are never counted as due.
        for (habit in todayHabits) {
            val repeatMode = habit.repeatMode
            val repeatFlag = habit.repeatFlag
            when {
                repeatMode < 1 -> {
                    // 检查今天是否应该打卡
                    val isDue = HabitRules.isDueOn(repeatFlag, now)
                    if (isDue) {
                        dueTodayHabits.add(habit)
                    }
                }
                repeatMode == 1 -> {
                    // 检查是否已达到周期目标
                    val weekFinish = HabitRepository.getWeekFinishCounts(now)
                    val weekGoal = HabitRules.getGoal(repeatFlag)
                    val finishInfo = weekFinish[habit.habitId]
                    val finished = finishInfo?.getFinishOrSkipCount() ?: 0
                    // Goal and finished count are written onto the habit object. Example: goal 3
                    // with 2 finished keeps the habit due, while 3 finished drops it.
                    habit.periodDayCountGoal = weekGoal
                    habit.periodFinishedDayCount = finished
                    if (finished < weekGoal) {
                        dueTodayHabits.add(habit)
                    }
                }
            }
        }

        if (dueTodayHabits.isNotEmpty()) {
            val finishedHabits = ArrayList<DayHabitInfo>()
            for (habit in dueTodayHabits) {
                if (HabitRules.isFinished(habit.habitRecord.status)) {
                    finishedHabits.add(habit)
                }
            }

            // The sizes match only when every due habit is finished, so one open habit sends
            // control to the refresh branch.
            if (finishedHabits.size == dueTodayHabits.size) {
                val todayStart = app.crashreport.DateUtils.startOfDay(System.currentTimeMillis())
                // medalCheckDay is compared with today's start but is not written in this method.
                if (MedalPrefs.medalCheckDay != todayStart) {
                    val completions = HabitRepository.getHabitCompletions()
                    val allFinishedDays = ArrayList<Long>()
                    for (completion in completions) {
                        if (completion.allFinished) {
                            allFinishedDays.add(completion.date)
                        }
                    }
                    var bestCount = 0
                    if (allFinishedDays.isNotEmpty()) {
                        val curDay = app.crashreport.DateUtils.todayStart(System.currentTimeMillis())
                        var count = 0
                        // The run counts only when the list is ordered newest first: entry 0 must
                        // be today, and each later entry must be exactly one addDays step before
                        // the entry above it. Example: today, yesterday and three days ago give 2,
                        // and a list starting with yesterday gives 0.
                        for ((index, date) in allFinishedDays.withIndex()) {
                            if (index == 0) {
                                if (date == curDay) {
                                    count++
                                } else {
                                    break
                                }
                            } else if (app.crashreport.DateUtils.addDays(1, date) == allFinishedDays[index - 1]) {
                                count++
                            } else {
                                break
                            }
                        }
                        bestCount = count
                    }
                    DebugLogger.log("bestCount = $bestCount")
                    // A run of 2 or more logs the multiple-day dialog style with the count, and a
                    // run of 1 logs the single-day style. A run of 0 falls back to refreshing the
                    // medal.
                    if (bestCount >= 2) {
                        AnalyticsHub.AnalyticsLogger.get().log(StringCodec.decode("", ""), DialogFactory.DialogStyle.MULTIPLE, bestCount)
                    } else if (bestCount == 1) {
                        AnalyticsHub.AnalyticsLogger.get().log(StringCodec.decode("", ""), DialogFactory.DialogStyle.SINGLE)
                    } else {
                        MedalResUtils.refreshMedal(true)
                    }
                } else {
                    MedalResUtils.refreshMedal(true)
                }
            } else {
                MedalResUtils.refreshMedal(true)
            }
        } else {
            MedalResUtils.refreshMedal(true)
        }
    }
}

/** The count of finished or skipped days, under the getter name that the reminder uses. */
private fun FinishOrSkipInfo.getFinishOrSkipCount(): Int = finishOrSkipCount

/** Whether every habit of the day was finished. */
private val DayCompletion.allFinished: Boolean
    get() = isAllFinished
