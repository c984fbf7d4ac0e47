package todaydata

import app.today.TodayViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.HabitRepository

/**
 * Checks whether one more habit may be created without the paid version, keeps the answer in
 * [TodayViewModel.hasPendingUpdate] and then runs [next] on the main thread.
 */
class HabitLimitCheckTask(
    private val model: TodayViewModel,
    private val next: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {

    /** The last argument, a continuation, is not used. */
    constructor(model: TodayViewModel, next: suspend () -> Unit, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(model, next)

    override suspend fun invoke(scope: CoroutineScope) {
        model.hasPendingUpdate = HabitRepository.getHabits(false).size < HABIT_LIMIT
        withContext(Dispatchers.Main) { next() }
    }

    companion object {
        /** Habits allowed without the paid version; the limit dialog is shown with the same count. */
        const val HABIT_LIMIT = 4
    }
}
