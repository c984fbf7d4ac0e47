package app.handler

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import habittracker.todolist.tickit.daily.planner.habitdata.model.Habit
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitReminder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import reminder.ReminderScheduler
import repository.HabitRepository

/**
 * The four day-part reminders of the reminder screen (stored as reminders of habit ids 0 to 3:
 * morning, afternoon, evening, all day) and the habits that have reminders of their own.
 */
class ReminderViewModel : BaseViewModel() {
    @JvmField
    val firstReminder = MutableLiveData<HabitReminder>()
    @JvmField
    val secondReminder = MutableLiveData<HabitReminder>()
    @JvmField
    val thirdReminder = MutableLiveData<HabitReminder>()
    @JvmField
    val fourthReminder = MutableLiveData<HabitReminder>()
    /** The all-day reminder, which the reminder screen's switch toggles. */
    @JvmField
    val reminder = fourthReminder
    val habits = MutableLiveData<List<Habit>>()
    val soundId = MutableLiveData<Int>()

    /** Set when a reminder was switched, moved or given another sound. */
    @JvmField
    var changed = false
    @JvmField
    var reminderChanged = false
    @JvmField
    var soundChanged = false

    fun loadFirstReminder() = load(firstReminder, 0, 8)
    fun loadSecondReminder() = load(secondReminder, 1, 13)
    fun loadThirdReminder() = load(thirdReminder, 2, 19)
    fun loadFourthReminder() = load(fourthReminder, 3, 9)

    private fun load(target: MutableLiveData<HabitReminder>, dayPart: Int, defaultHour: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val reminder = HabitRepository.getHabitReminder(dayPart) ?: HabitReminder().apply {
                habitId = dayPart.toLong()
                reminderId = dayPart
                hour = defaultHour
                minute = 0
                repeatFlag = 127
                enable = false
                soundId = -1
            }
            target.postValue(reminder)
            if (dayPart == 0) soundId.postValue(reminder.soundId)
        }
    }

    fun loadHabits() {
        viewModelScope.launch(Dispatchers.IO) {
            val withReminder = HabitRepository.daoSession?.habitReminderDao?.loadAll().orEmpty()
                .filter { it.habitId > 3 && it.enable }
                .map { it.habitId }
                .toSet()
            habits.postValue(HabitRepository.getHabits(false).filter { it.id in withReminder })
        }
    }

    /** Stores the four reminders and plans the next alarm again. */
    fun saveReminders() {
        val reminders = listOfNotNull(firstReminder.value, secondReminder.value, thirdReminder.value, fourthReminder.value)
        viewModelScope.launch(Dispatchers.IO) {
            val dao = HabitRepository.daoSession?.habitReminderDao ?: return@launch
            reminders.forEach {
                it.updateTime = System.currentTimeMillis()
                dao.insertOrReplace(it)
            }
            HabitRepository.reloadCache()
            ReminderScheduler.rescheduleAll()
        }
    }
}
