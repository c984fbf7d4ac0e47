/*
 * Saves a journey through the journey DAO and then runs the introduce launcher on the main
 * dispatcher, strictly after the write returns. The save is skipped when the database holder or
 * its DAO is null, but the launcher still runs. The class wraps the same function as a suspend
 * lambda taking a CoroutineScope, so it can be handed to a coroutine builder.
 */
package app.journey.viewmodel

import habittracker.todolist.tickit.daily.planner.journey.model.JourneyData
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.levels.AppDatabaseHolder

suspend fun challengeAgainThisJourney(journeyData: JourneyData, onChallenge: JourneyDetailActivity.IntroduceLauncher) {

    val appDatabase = AppDatabaseHolder.database
    if (appDatabase != null) {
        val journeyDataDao = appDatabase.journeyDataDao
        if (journeyDataDao != null) {
            journeyDataDao.insertOrReplace(journeyData)
        }
    }
    withContext(Dispatchers.Main) {
        onChallenge.run()
    }
}

/** Saves the journey anew and then opens its introduction, as a coroutine body. */
class ChallengeAgainJourneySuspend(
    private val journeyData: JourneyData,
    private val onChallenge: JourneyDetailActivity.IntroduceLauncher,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the call just forwards the two values captured at
     * construction.
     */
    override suspend fun invoke(scope: CoroutineScope) = challengeAgainThisJourney(journeyData, onChallenge)
}
