/*
 * Can be passed wherever a suspend block is expected; invoke calls run, which diff-updates the
 * fragment's list and suspends on nothing.
 */
package app.callbacks

import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment

class OnFinishRepCoroutine(frag: TodayFragment) : suspend () -> Unit {

    /** The last argument, a continuation, is not used. */
    constructor(frag: TodayFragment, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(frag)

    val fragment = frag

    fun run() {
        fragment.diffUpdateRecyclerData()

    }

    override suspend fun invoke() = run()
}
