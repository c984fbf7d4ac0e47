package todaydata

import app.today.HabitItem
import app.today.TodayViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Takes back what was recorded for the habit on its day: no progress, not done.
 */
class UndoRecordTask(
    private val item: HabitItem,
    private val model: TodayViewModel,
    private val next: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {

    /** The last argument, a continuation, is not used. */
    constructor(item: HabitItem, model: TodayViewModel, next: suspend () -> Unit, @Suppress("UNUSED_PARAMETER") completion: Any?) :
        this(item, model, next)

    override suspend fun invoke(scope: CoroutineScope) {
        val record = item.info.habitRecord
        record.progressValue = 0f
        record.lastAddValue = 0f
        model.doRecord(item, 0, next)
    }
}
