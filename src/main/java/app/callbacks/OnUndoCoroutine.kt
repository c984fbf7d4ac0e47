package app.callbacks

import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment

/**
 * 撤销之后的回调
 */
class OnUndoCoroutine(recyclerFragment: TodayFragment) : suspend () -> Unit {
    val fragment = recyclerFragment

    fun run() {
        fragment.diffUpdateRecyclerData()
    }

    override suspend fun invoke() = run()
}
