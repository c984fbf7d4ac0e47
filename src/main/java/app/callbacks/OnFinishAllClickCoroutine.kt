package app.callbacks

import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment

class OnFinishAllClickCoroutine(f: TodayFragment) {

    val fragment = f

    fun run() {
        fragment.diffUpdateRecyclerData()
    }
}
