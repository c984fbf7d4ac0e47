/*
 * A suspend-function wrapper whose invoke refreshes the Today list through diffUpdateRecyclerData.
 * The second constructor accepts a completion argument and drops it.
 */
package app.callbacks

import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment

class OnFinishAllClickCoroutine(f: TodayFragment) : suspend () -> Unit {

    /** The last argument, a continuation, is not used. */
    constructor(f: TodayFragment, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(f)

    val fragment = f

    fun run() {
        fragment.diffUpdateRecyclerData()
    }

    override suspend fun invoke() = run()
}
