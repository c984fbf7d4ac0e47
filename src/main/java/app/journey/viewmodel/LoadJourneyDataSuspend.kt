/*
 * Loads the journey with the given id when the database holder has a database, then passes it, or
 * null otherwise, to the callback on the main dispatcher.
 */
package app.journey.viewmodel

import habittracker.todolist.tickit.daily.planner.journey.model.JourneyData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.levels.AppDatabaseHolder

suspend fun loadJourneyData(journeyId: Long, viewModel: (JourneyData?) -> Unit) {
    var journeyData: JourneyData? = null
    val appDatabase = AppDatabaseHolder.database
    if (appDatabase != null) {
        journeyData = appDatabase.journeyDataDao.load(journeyId)
    }
    withContext(Dispatchers.Main) {
        viewModel.invoke(journeyData)
    }

}
