/*
 * Picks the next habit reminder to fire and hands it to the system alarm or job scheduler.
 * findNextReminder gathers the enabled reminders of each habit the repository returns for a day,
 * plus shared reminders fetched by ids 0 to 3. It keeps those later than both the search time and
 * ReminderSp.lastReminderTime, and returns the earliest, preferring one whose habitId is above 3
 * at a tie. scheduleReminder first cancels any earlier alarm and job. It then searches on a
 * background coroutine, first from now and then from the start of tomorrow, and schedules the
 * result through whichever mechanism strategy enables.
 */
package habit.reminder



import text.StringDecoder
import app.session.IapManager
import android.app.Activity
import base.BaseActivity
import app.crashreport.DateUtils
import logging.Logger
import repository.HabitRepository
import habit.rules.HabitRules
import habit.stats.DayHabitInfo
import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitReminderDao
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitReminder
import habittracker.todolist.tickit.daily.planner.reminder.ReminderInfo
import habittracker.todolist.tickit.daily.planner.reminder.ReminderJobService
import habittracker.todolist.tickit.daily.planner.reminder.ReminderReceiver
import habittracker.todolist.tickit.daily.planner.reminder.ReminderSp
import habittracker.todolist.tickit.daily.planner.reminder.ReminderStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import android.app.AlarmManager
import android.app.PendingIntent
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PersistableBundle
import com.google.gson.Gson
import java.util.Calendar

object ReminderManager {

    /**
     * Chosen once, on first use: API 23 and above use AlarmManager only, and older versions use
     * JobScheduler only.
     */
    val strategy: Lazy<ReminderStrategy> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        when{
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> ReminderStrategy(useAlarm = true, useJob = false)
            else -> ReminderStrategy(useAlarm = false, useJob = true)
        }
    }

    /**
     * 找到下一个要提醒的习惯提醒项
     * 1. 当前时间点 / 一天开始的时间点
     *
     * @param time 需要查找的时间点
     */
    fun findNextReminder(time: Long): HabitReminder? {
        val tDailyHabits: MutableList<DayHabitInfo> = HabitRepository.getDailyHabits(time).toMutableList()

        val tMorningHabits = ArrayList<DayHabitInfo>()
        val tAfternoonHabits = ArrayList<DayHabitInfo>()
        val tEveningHabits = ArrayList<DayHabitInfo>()
        val tAllDayHabits = ArrayList<DayHabitInfo>()

        val tGroupedReminders = ArrayList<HabitReminder>()

        for (dailyHabit in tDailyHabits) {
            when (dailyHabit.dayPartType) {
                1 -> {
                    tMorningHabits.add(dailyHabit)
                }
                2 -> {
                    tAfternoonHabits.add(dailyHabit)
                }
                3 -> {
                    tEveningHabits.add(dailyHabit)
                }
                else -> {
                    tAllDayHabits.add(dailyHabit)
                }
            }

            // 单个习惯的特殊提醒
            val tHabitReminder: HabitReminder? = HabitRepository.daoSession?.let { session ->
                session.habitReminderDao
                        .queryBuilder()
                        .where(HabitReminderDao.Properties.HabitId.eq(dailyHabit.habitId))
                        .list().run {
                            // Only the first matching row is used; no row, or a null daoSession,
                            // gives null, and the habit adds no candidate.
                            if (size >= 1) get(0) else null
                        }
            }

            // 如果有单个习惯的特殊提醒且已启用，则添加到集合中
            if (tHabitReminder != null && tHabitReminder.enable) {
                // Per-habit reminders are kept on their enable flag alone; the repeat-day test
                // applies only to the shared ones below.
                tGroupedReminders.add(tHabitReminder)
            }
        }

        // 全天习惯加入到早上、下午、晚上中
        tMorningHabits.addAll(tAllDayHabits)
        tAfternoonHabits.addAll(tAllDayHabits)
        tEveningHabits.addAll(tAllDayHabits)

        // 早上习惯提醒
        val tMorningReminder = HabitRepository.getHabitReminder(0)
        // 如果早上提醒已启用且当天重复，则加入到集合中
        if (tMorningReminder != null && tMorningReminder.enable && HabitRules.isRepeatDay(tMorningReminder.repeatFlag, time)) {
            tGroupedReminders += tMorningReminder
        }
        // 下午习惯提醒
        val tAfternoonReminder = HabitRepository.getHabitReminder(1)
        // 如果下午提醒已启用且当天重复，则加入到集合中
        if (tAfternoonReminder != null && tAfternoonReminder.enable && HabitRules.isRepeatDay(tAfternoonReminder.repeatFlag, time)) {
            tGroupedReminders += tAfternoonReminder
        }
        // 晚上习惯提醒
        val tEveningReminder = HabitRepository.getHabitReminder(2)
        // 如果晚上提醒已启用且当天重复，则加入到集合中
        if (tEveningReminder != null && tEveningReminder.enable && HabitRules.isRepeatDay(tEveningReminder.repeatFlag, time)) {
            tGroupedReminders += tEveningReminder
        }

        // 全天习惯提醒
        val tAllDayReminder = HabitRepository.getHabitReminder(3)
        // 如果全天提醒已启用且当天重复，则加入到集合中
        if (tAllDayReminder != null && tAllDayReminder.enable && HabitRules.isRepeatDay(tAllDayReminder.repeatFlag, time)) {
            tGroupedReminders += tAllDayReminder
        }

        // 提醒习惯排序
        if (tGroupedReminders.size > 1) {
            // sortWith is stable, so reminders at the same hour and minute keep their insertion
            // order, with per-habit ones ahead of shared ones.
            tGroupedReminders.sortWith(
                compareBy({ it.hour }, { it.minute })
            )
        }

        // 获得上次已提醒的时间
        val tLastReminderTime = ReminderSp.lastReminderTime
        val tAvailableReminders = ArrayList<HabitReminder>()

        // 筛选出晚于上次提醒时间且不早于查找时间点的提醒
        for (tGroupedReminder in tGroupedReminders) {
            // Each candidate's hour and minute are placed on the calendar day of time. Example: at
            // time 08:30 an 08:00 reminder fails the second test and a 09:00 one passes, unless
            // lastReminderTime is already 09:00 or later that day.
            val tReminderTimeMillis = timeInMillisAt(tGroupedReminder.hour, time, tGroupedReminder.minute)
            if (tReminderTimeMillis > tLastReminderTime && tReminderTimeMillis >= time) {
                tAvailableReminders += tGroupedReminder
            }
        }

        // 没有可以提醒的
        if (tAvailableReminders.isEmpty()) {
            // Nothing is left on this day; scheduleReminder then searches again from the start of
            // the next day.
            return null
        }

        // Candidates are still in time order, so the first is the earliest; groupByHour collects
        // every candidate at that hour and minute, including this one.
        val tNextReminder = tAvailableReminders[0]

        val groupByHour = tAvailableReminders.filter {
            it.hour == tNextReminder.hour && it.minute == tNextReminder.minute
        }

        val tResult = ArrayList<HabitReminder>()
        tResult += tNextReminder
        tResult += groupByHour

        // 查找自定义的习惯提醒 idx > 3的
        var tCustomized = tResult.firstOrNull {
            it.habitId > 3L  // 不将总的提醒计入
        }
        if (tCustomized != null) {
            return tCustomized
        }

        // 没有自定义的，默认的中找第一个
        if (tResult.size > 1) {
            // Otherwise the lowest habitId wins; for example, habitIds 2 and 0 at 20:00 give the
            // one with 0.
            tResult.sortWith(
                compareBy { it.habitId }
            )
        }

        return tResult[0]
    }

    /**
     * 计算 time 所在当天 hour:minute 的毫秒时间戳
     */
    fun timeInMillisAt(hour: Int, time: Long, minute: Int): Long {
        // Uses the default time zone with seconds and milliseconds zeroed. Example: a time of
        // 15:42:10 with hour 9 and minute 30 gives 09:30:00.000 that day, even though that is
        // earlier than time.
        val tReminderTime = Calendar.getInstance()
        tReminderTime.setTimeInMillis(time)
        tReminderTime.set(Calendar.HOUR_OF_DAY, hour)
        tReminderTime.set(Calendar.MINUTE, minute)
        tReminderTime.set(Calendar.SECOND, 0)
        tReminderTime.set(Calendar.MILLISECOND, 0)
        return tReminderTime.getTimeInMillis()
    }

    var reminderClass: Class<out Activity>? = null

    fun scheduleReminder(context: Context?) {
        // Without a context nothing happens, not even the cancel.
        if (context == null) {
            return
        }

        // 取消 alarm
        val receiverIntent = Intent(Constants.Strategy.ACTION)
        // The action, package, component and request code 3000 match those used when scheduling,
        // so this PendingIntent targets the same alarm; extras are not compared, so no
        // ReminderInfo is needed here.
        receiverIntent.setPackage(context.packageName)
        receiverIntent.setComponent(ComponentName(context, ReminderReceiver::class.java))

        // 准备用于取消的pendingIntent
        val receiverPendingIntent = PendingIntent.getBroadcast(
            context, 3000, receiverIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // 取消alarm的后台通知
        val alarmManager = context.getSystemService(StringDecoder.decode("", "")) as AlarmManager
        // Each call clears the previous alarm, and job 2000 below, so at most one reminder per
        // mechanism stays pending, and a call that finds nothing leaves none.
        alarmManager.cancel(receiverPendingIntent)
        Logger.tag(Constants.Strategy.TAG).log(StringDecoder.decode("", ""))


        // 取消 job
        val jobScheduler = context.getSystemService(StringDecoder.decode("", "")) as JobScheduler
        jobScheduler.cancel(2000)
        Logger.tag(Constants.Strategy.TAG).log(IapManager.decodeString("", ""))


        // Runs in GlobalScope, tied to no screen, so the database queries stay off the caller's
        // thread and scheduleReminder returns before anything new is scheduled.
        GlobalScope.launch(Dispatchers.Default) {
            // 获取提醒的时间点
            val tCurrentTime = System.currentTimeMillis()
            var tReminderClass = reminderClass
            val tNextReminder = findNextReminder(tCurrentTime)

            // 要提醒的时间点
            val tReminderTime: Long
            var tHabitReminder = tNextReminder
            if (tHabitReminder == null) {
                // Example: at 22:00 with the last reminder at 21:00, the search restarts at
                // tomorrow's midnight, and a 07:30 reminder found there is given tomorrow's date.
                val tNextDayCurrentTime = DateUtils.addDays(1, tCurrentTime)
                val tNextDayStart = DateUtils.startOfDay(tNextDayCurrentTime)
                val tNextReminderAgain = findNextReminder(tNextDayStart)
                if (tNextReminderAgain == null) {
                    Logger.tag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""))
                    // Both mechanisms were cancelled above, so nothing stays scheduled.
                    return@launch
                }
                tHabitReminder = tNextReminderAgain
                tReminderTime = timeInMillisAt(tNextReminderAgain.hour, tNextDayStart, tNextReminderAgain.minute)
            } else {
                // The reminder is dated from the moment that was searched, so its date matches the
                // day it was found on.
                tReminderTime = timeInMillisAt(tHabitReminder.hour, tCurrentTime, tHabitReminder.minute)
            }

            val tHabitId = tHabitReminder.habitId
            val tReminderInfo = ReminderInfo(
                tHabitId,
                tReminderTime,
                tHabitReminder.soundId,
                tHabitReminder.encouragement
            )

            // 根据策略进行alarm后台通知 + job后台通知
            if (strategy.value.useAlarm) {
                if (context != null) {
                    // 准备携带提醒信息的intent
                    val receiverIntent = Intent()
                    receiverIntent.action = Constants.Strategy.ACTION
                    receiverIntent.setPackage(context.getPackageName())
                    receiverIntent.setComponent(ComponentName(context, ReminderReceiver::class.java))
                    // With FLAG_UPDATE_CURRENT on the same request code, any existing matching
                    // PendingIntent gets this ReminderInfo as its extras.
                    receiverIntent.putExtra(Constants.Strategy.EXTRA, tReminderInfo)
                    // 准备pendingIntent
                    val receiverPendingIntent = PendingIntent.getBroadcast(
                        context, 3000, receiverIntent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    // 执行设置
                    try {
                        // From Android 12 an exact alarm needs permission, and without it an
                        // inexact alarm is set that may fire late. Any exception is caught and
                        // ignored, and the log line runs either way.
                        val alarmManager = context.getSystemService(StringDecoder.decode("", "")) as AlarmManager?
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // 如果允许精确，alarm提醒精确
                            if (alarmManager!!.canScheduleExactAlarms()) {
                                alarmManager.setExactAndAllowWhileIdle(
                                    AlarmManager.RTC_WAKEUP,
                                    tReminderInfo.reminderTime,
                                    receiverPendingIntent
                                )
                            } else {
                                // 否则为设置一个非精确闹钟
                                alarmManager.setAndAllowWhileIdle(
                                    AlarmManager.RTC_WAKEUP,
                                    tReminderInfo.reminderTime,
                                    receiverPendingIntent
                                )
                            }
                        } else {
                            // 如果为android 12以下，alarm提醒精确
                            alarmManager!!.setExactAndAllowWhileIdle(
                                AlarmManager.RTC_WAKEUP,
                                tReminderInfo.reminderTime,
                                receiverPendingIntent
                            )
                        }
                    } catch (e: Exception) {
                    }
                    Logger.tag(Constants.Strategy.TAG).log(StringDecoder.decode("", ""))
                }
            }
            if (strategy.value.useJob) {
                if (context != null) {
                    val builder = JobInfo.Builder(
                        2000,
                        ComponentName(context, ReminderJobService::class.java)
                    )

                    // The delay is measured again after the search, and the deadline allows a
                    // 30-second window. Example: a reminder 10 minutes away gives 600000 ms
                    // latency and a 630000 ms deadline.
                    val delay = tReminderInfo.reminderTime - System.currentTimeMillis()
                    builder.setMinimumLatency(delay)
                    builder.setOverrideDeadline(delay + 30_000L)

                    val extras = PersistableBundle()
                    // PersistableBundle holds only simple types, so ReminderInfo is stored as a
                    // Gson JSON string.
                    extras.putString(Constants.Strategy.EXTRA, Gson().toJson(tReminderInfo))
                    builder.setExtras(extras)

                    // 任务调度
                    val scheduler = context.getSystemService(StringDecoder.decode("", "")) as JobScheduler

                    // 执行设置
                    try {
                        scheduler.schedule(builder.build())
                    } catch (e: Exception) {
                    }
                    Logger.tag(Constants.Strategy.TAG).log(IapManager.decodeString("", ""))
                }
            }

            // Logs the chosen time from whichever branch ran, today's or tomorrow's.
            Logger.tag(StringDecoder.decode("", ""))
                    .log("下一次提醒为：" + DateUtils.formatTime(tReminderTime) + ", habitId = " + tHabitId)

        }
    }

}
