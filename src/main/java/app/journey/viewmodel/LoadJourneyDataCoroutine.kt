/*
 * Loads one JourneyData row by id and posts it to journeyLiveData; when there is no database or no
 * row, null is posted, and later loads then start the days from today.
 */
package app.journey.viewmodel

import kotlinx.coroutines.CoroutineScope
import app.levels.AppDatabaseHolder
import habittracker.todolist.tickit.daily.planner.journey.model.JourneyData

/**
 * 从数据库加载行程信息，并设置到 journeyLiveData 中。
 */
internal class LoadJourneyDataCoroutine(
    private val journeyId: Long,
    private val viewModel: JourneyDetailViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val journeyData =
            AppDatabaseHolder.getDatabase()?.journeyDataDao?.load(journeyId)
        viewModel.journeyLiveData.postValue(journeyData)
    }
}
