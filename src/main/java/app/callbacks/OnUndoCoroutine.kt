package app.callbacks

import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment

/**
 * 撤销之后的回调
 */
class OnUndoCoroutine(recyclerFragment: TodayFragment) {
    val fragment = recyclerFragment

    fun run() {
        fragment.diffUpdateRecyclerData()
    }
}
