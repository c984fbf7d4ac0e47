package app.habit.dialogs

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitReminderDao
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitReminder
import habittracker.todolist.tickit.daily.planner.habitmaterial.entity.RecommendApp
import repository.HabitRepository

class HabitEditViewModel : BaseViewModel() {

    @JvmField

    var pageIndex: Int = 0
    @JvmField
    var pageCount: Int = 0


    @JvmField


    val habitType = MutableLiveData<Int>()
    @JvmField
    var habitName: String = ""
    @JvmField
    val iconId = MutableLiveData<Int>()
    @JvmField
    var iconType: Int = 0
    @JvmField
    val backgroundId = MutableLiveData<Int>()
    @JvmField
    val repeatRule = MutableLiveData<RepeatRule>()

    @JvmField

    val dayPart = MutableLiveData<Int>()

    @JvmField

    val goalType = MutableLiveData<Int>()
    @JvmField
    val goalValue = MutableLiveData<Float>()

    @JvmField

    val endType = MutableLiveData<Int>()
    @JvmField
    val endDate = MutableLiveData<Long>()
    @JvmField
    val endDayCount = MutableLiveData<Int>()

    @JvmField

    var startDate: Long = 0
    @JvmField
    var configId: Long? = null

    /**
     * 与当前事项绑定的 [HabitReminder]，可为 null。
     */
    @JvmField
    var reminder: HabitReminder? = null

    @JvmField

    var firstLaunch: Boolean = true

    @JvmField

    val recommendApp = MutableLiveData<RecommendApp>()

    /**
     * Returns the reminder time for the current dayPart, from the day-part reminders that the
     * reminder screen keeps as reminders of habit ids 0 to 3 (morning, afternoon, evening, all day).
     * Returns Pair(hour, minute). Defaults to (0, 0) if no reminder set.
     */
    fun reminderTime(): Pair<Int, Int> {
        val dp = dayPart.value ?: 0
        val mappedDayPart = when (dp) {
            1, 2, 3 -> dp - 1
            else -> 3      // any other dayPart is all day
        }
        val dao = HabitRepository.daoSession?.habitReminderDao
        var rem: HabitReminder? = null
        if (dao != null) {
            val list = dao.queryBuilder()
                .where(HabitReminderDao.Properties.HabitId.eq(mappedDayPart))
                .list()
            if (list.size >= 1) rem = list[0]
        }
        return Pair(rem?.hour ?: 0, rem?.minute ?: 0)
    }

}
