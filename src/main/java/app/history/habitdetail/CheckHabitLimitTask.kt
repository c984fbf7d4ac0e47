package app.history.habitdetail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.HabitRepository
import todaydata.HabitLimitCheckTask

/**
 * Checks whether one more habit may be created without the paid version, keeps the answer in
 * [HabitsViewModel.canCreateHabit] and then runs [next] on the main thread.
 */
class CheckHabitLimitTask(
    private val model: HabitsViewModel,
    private val next: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {
    /** The last argument, a continuation, is not used. */
    constructor(model: HabitsViewModel, next: suspend () -> Unit, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(model, next)

    override suspend fun invoke(scope: CoroutineScope) {
        model.canCreateHabit = HabitRepository.getHabits(false).size < HabitLimitCheckTask.HABIT_LIMIT
        withContext(Dispatchers.Main) { next() }
    }
}
