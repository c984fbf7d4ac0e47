/*
 * Marks the view model's current journey as finished, adds one to its finish count, stamps its
 * times, saves it when a DAO is available, then posts the same object back.
 */
package app.journey.viewmodel

import app.levels.AppDatabaseHolder

suspend fun finishJourney(viewModel: JourneyDetailViewModel) {
    // Throws if the LiveData holds no journey yet, so call only after it has loaded.
    val journeyData = viewModel.journeyLiveData.value!!
    journeyData.finished = true
    journeyData.updateTime = System.currentTimeMillis()
    journeyData.finishedCount = journeyData.finishedCount + (1)
    journeyData.lastFinishedTime = System.currentTimeMillis()
    val appDatabase = AppDatabaseHolder.database
    if (appDatabase != null) {
        val journeyDataDao = appDatabase.journeyDataDao
        if (journeyDataDao != null) {
            journeyDataDao.insertOrReplace(journeyData)
        }
    }
    viewModel.journeyLiveData.postValue(journeyData)
}
