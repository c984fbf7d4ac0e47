package app.journey.viewmodel

import habittracker.todolist.tickit.daily.planner.journey.model.JourneyData
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.levels.AppDatabaseHolder

suspend fun challengeAgainThisJourney(journeyData: JourneyData, onChallenge: JourneyDetailActivity.IntroduceLauncher) {

    val appDatabase = AppDatabaseHolder.database
    if (appDatabase != null) {
        val journeyDataDao = appDatabase.journeyDataDao
        if (journeyDataDao != null) {
            journeyDataDao.i(journeyData)
        }
    }
    withContext(Dispatchers.Main) {
        onChallenge.invoke()
    }
}
