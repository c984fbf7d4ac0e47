package app.habit.dialogs

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitReminderDao
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitReminder
import habittracker.todolist.tickit.daily.planner.habitmaterial.entity.RecommendApp
import repository.HabitRepository

class HabitEditViewModel : BaseViewModel() {

    var pageIndex: Int = 0
    var pageCount: Int = 0


    val habitType = MutableLiveData<Int>()
    var habitName: String = ""
    val iconId = MutableLiveData<Int>()
    var iconType: Int = 0
    val backgroundId = MutableLiveData<Int>()
    val repeatRule = MutableLiveData<RepeatRule>()

    val dayPart = MutableLiveData<Int>()

    val goalType = MutableLiveData<Int>()
    val goalValue = MutableLiveData<Float>()

    val endType = MutableLiveData<Int>()
    val endDate = MutableLiveData<Long>()
    val endDayCount = MutableLiveData<Int>()

    var startDate: Long = 0
    var configId: Long? = null

    /**
     * 与当前事项绑定的 [HabitReminder]，可为 null。
     */
    var reminder: HabitReminder? = null

    var firstLaunch: Boolean = true

    val recommendApp = MutableLiveData<RecommendApp>()

    /**
     * Returns the reminder time for the current dayPart.
     * Returns Pair(hour, minute). Defaults to (0, 0) if no reminder set.
     */
    fun reminderTime(): Pair<Int, Int> {
        val dp = dayPart.value ?: 0
        val mappedDayPart = when (dp) {
            1, 2, 3 -> dp
            else -> 0      // any other dayPart falls back to 0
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
