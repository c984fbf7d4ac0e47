package items

import app.journey.model.LevelInfo

// A joined journey: today's day in it, the last fully completed day, its length and today's progress.
class JourneyItem(
    @JvmField val levelInfo: LevelInfo,
    @JvmField val currentDay: Int,
    @JvmField val completed: Int,
    @JvmField val total: Int,
    @JvmField val percent: Int,
) {
    // The same values under the names the journey list reads.
    val journey: LevelInfo
        get() = levelInfo

    val totalDays: Int
        get() = total

    val unlockedDay: Int
        get() = completed
}

// A joined journey under the name the journey list uses.
typealias RecentJourney = JourneyItem
