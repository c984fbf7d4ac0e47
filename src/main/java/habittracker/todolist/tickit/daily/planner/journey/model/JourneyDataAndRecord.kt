/*
 * Pairs one journey's stored data with its list of records.
 */
package habittracker.todolist.tickit.daily.planner.journey.model

import androidx.annotation.Keep

@Keep
data class JourneyDataAndRecord(
    val journeyData: JourneyData,
    val records: List<JourneyRecord>
)
