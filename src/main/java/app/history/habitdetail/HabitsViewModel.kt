package app.history.habitdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import habit.stats.HabitInfo
import habittracker.todolist.tickit.daily.planner.habitdata.model.Habit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.HabitRepository

/** The habit list screen: active habits under [primaryKey], archived ones under [secondaryKey]. */
class HabitsViewModel : BaseViewModel() {
    val primaryKey = "active"
    val secondaryKey = "archived"
    val habitsData = MutableLiveData<Map<String, List<Habit>>>()

    /** Whether one more habit may be created; set by [CheckHabitLimitTask]. */
    var canCreateHabit = true

    fun refresh() = loadHabits()

    fun loadHabits() {
        viewModelScope.launch(Dispatchers.IO) {
            habitsData.postValue(
                mapOf(primaryKey to HabitRepository.getHabits(false), secondaryKey to HabitRepository.getHabits(true))
            )
        }
    }

    fun getHabitInfo(habitId: Long): HabitInfo? = HabitRepository.getHabitDetail(habitId)
}
