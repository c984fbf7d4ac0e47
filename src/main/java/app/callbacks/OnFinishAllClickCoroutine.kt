package app.callbacks

import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment

class OnFinishAllClickCoroutine(f: TodayFragment) : suspend () -> Unit {

    val fragment = f

    fun run() {
        fragment.diffUpdateRecyclerData()
    }

    override suspend fun invoke() = run()
}
