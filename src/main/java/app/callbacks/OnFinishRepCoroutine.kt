package app.callbacks

import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment

class OnFinishRepCoroutine(frag: TodayFragment) {

    val fragment = frag

    fun run() {
        fragment.diffUpdateRecyclerData()

    }
}
