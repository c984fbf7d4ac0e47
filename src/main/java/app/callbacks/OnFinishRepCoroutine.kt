package app.callbacks

import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment

class OnFinishRepCoroutine(frag: TodayFragment) : suspend () -> Unit {

    val fragment = frag

    fun run() {
        fragment.diffUpdateRecyclerData()

    }

    override suspend fun invoke() = run()
}
