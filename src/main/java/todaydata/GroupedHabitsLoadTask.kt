package todaydata

import android.app.Activity
import app.today.HabitListEntry
import app.today.TodayViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Groups the habits of [date] by day part and hands the groups to [next] on the main thread.
 */
class GroupedHabitsLoadTask(
    private val model: TodayViewModel,
    private val activity: Activity,
    private val date: Long,
    private val next: suspend (Any?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    /** The last argument, a continuation, is not used. */
    constructor(model: TodayViewModel, activity: Activity, date: Long, next: suspend (Any?) -> Unit, @Suppress("UNUSED_PARAMETER") completion: Any?) :
        this(model, activity, date, next)

    override suspend fun invoke(scope: CoroutineScope) {
        val groups: HashMap<Int, MutableList<HabitListEntry>> = model.habitGroupsOf(activity, date)
        withContext(Dispatchers.Main) { next(groups) }
    }
}
