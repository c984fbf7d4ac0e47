/*
 * Resets a habit to a fresh start. It clears the habit's records, reads its latest config before
 * deleting every config, then saves that config again as starting today. If no config exists, it
 * rebuilds one from the edit view model through saveHabitContinuation, launched on the IO
 * dispatcher without waiting for it. In that case onReset on the Main dispatcher may run before
 * the rebuilt config is written.
 */
package app.habit.dialogs

import androidx.lifecycle.viewModelScope
import app.crashreport.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.HabitRepository
import kotlin.coroutines.Continuation

internal suspend fun resetHabitContinuation(
    habitId: Long,
    viewModel: HabitEditViewModel,
    onReset: suspend () -> Unit
) {
    HabitRepository.resetHabitRecords(habitId)

    val configDeleteTime = System.currentTimeMillis()
    // The latest config must be read before deleteHabitConfigs, which would otherwise remove the
    // row it is copied from.
    val latestConfig = HabitRepository.getLatestConfig(habitId, 0L)
    
    HabitRepository.deleteHabitConfigs(habitId)

    if (latestConfig != null) {
        // Reset start date to today
        latestConfig.id = null 
        // Its id was just cleared, so the saved copy does not keep the deleted row's id.
        latestConfig.startDate = DateUtils.startOfDay(configDeleteTime)
        latestConfig.updateTime = configDeleteTime
        latestConfig.configUpdateDate = DateUtils.startOfDay(configDeleteTime)
        latestConfig.isDeleted = false
        HabitRepository.saveConfig(latestConfig)
    } else {
        // Fallback: start new config from scratch
        viewModel.startDate = 0L
        // A start date of 0 is always before today, so saveHabitContinuation gives the new config
        // a null id.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val callback: (suspend (Int) -> Unit)? = null
            saveHabitContinuation(false, habitId, viewModel, callback)
        }
    }

    withContext(Dispatchers.Main) { onReset() }
}

/** Runs [resetHabitContinuation] as a coroutine body. */
class ResetHabitContinuation(
    private val habitId: Long,
    private val viewModel: HabitEditViewModel,
    private val onReset: suspend () -> Unit,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = resetHabitContinuation(habitId, viewModel, onReset)
}
