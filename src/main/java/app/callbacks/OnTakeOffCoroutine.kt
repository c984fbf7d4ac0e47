/*
 * A suspend block that, when invoked, first notifies the adapter that the item at the stored
 * position changed and then diff-updates the whole Today list.
 */
package app.callbacks

import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment

/**
 * onTakeOffClick之后刷新列表的回调内容
 */
class OnTakeOffCoroutine(frag: TodayFragment, pt: Int) : suspend () -> Unit {

    /** The last argument, a continuation, is not used. */
    constructor(frag: TodayFragment, pt: Int, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(frag, pt)

    val fragment = frag
    val position = pt

    fun run() {
        fragment.apply {
            adapter.notifyItemChanged(position)
            diffUpdateRecyclerData()
        }
    }

    override suspend fun invoke() = run()

}
