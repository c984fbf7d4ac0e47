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

    override suspend fun invoke(scope: CoroutineScope) {
        val groups: HashMap<Int, MutableList<HabitListEntry>> = model.groupHabitsForDate(activity, date)
        withContext(Dispatchers.Main) { next(groups) }
    }
}
