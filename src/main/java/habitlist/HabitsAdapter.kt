package habitlist

import app.adapter.HabitAdapter
import habittracker.todolist.tickit.daily.planner.habitdata.model.Habit

/** The habit list adapter, under the name the habits page uses. */
typealias HabitsAdapter = HabitAdapter

fun HabitAdapter.setOnItemClick(listener: (Habit) -> Unit) {
    onItemClick = listener
}
