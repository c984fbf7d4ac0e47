/*
 * Resets a habit by clearing its records and restarting its latest configuration from today, then
 * runs the caller's refresh callback on the main thread; the class wraps the same function for
 * callers that use run.
 */
package app.history.habitdetail

import app.crashreport.DateUtils
import repository.HabitRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun resetHabitCoroutine(
    habitId: Long,
    onRefresh: suspend () -> Unit,
) {
    HabitRepository.resetHabitRecords(habitId)

    val now = System.currentTimeMillis()
    // This must be read before deleteHabitConfigs runs, or there would be nothing left to copy.
    val latestConfig = HabitRepository.getLatestConfig(habitId, 0L)
    HabitRepository.deleteHabitConfigs(habitId = habitId)

    // Re-create the latest configuration as a fresh one starting today
    if (latestConfig != null) {
        // Cleared so that the saved copy does not carry the key of the row just deleted.
        latestConfig.id = null
        latestConfig.startDate = DateUtils.toStartOfDay(now)
        latestConfig.updateTime = now
        latestConfig.configUpdateDate = DateUtils.toStartOfDay(now)
        latestConfig.isDeleted = false

        HabitRepository.saveConfig(latestConfig)
    }

    withContext(Dispatchers.Main) {
        onRefresh()
    }
}

/** [resetHabitCoroutine] as an object, for callers that start it by `run`. */
class ResetHabitCoroutine(private val habitId: Long, private val onRefresh: suspend () -> Unit) {
    suspend fun run() = resetHabitCoroutine(habitId, onRefresh)
}
