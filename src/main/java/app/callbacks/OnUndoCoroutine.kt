/*
 * A suspend block run after an undo; invoking it only calls diffUpdateRecyclerData on the fragment
 * it was built with.
 */
package app.callbacks

import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment

/**
 * 撤销之后的回调
 */
class OnUndoCoroutine(recyclerFragment: TodayFragment) : suspend () -> Unit {

    /** The last argument, a continuation, is not used. */
    constructor(recyclerFragment: TodayFragment, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(recyclerFragment)
    val fragment = recyclerFragment

    fun run() {
        fragment.diffUpdateRecyclerData()
    }

    override suspend fun invoke() = run()
}
