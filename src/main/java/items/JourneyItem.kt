package items

import app.journey.model.LevelInfo

// A joined journey: today's day in it, the last fully completed day, its length and today's progress.
class JourneyItem(
    @JvmField val levelInfo: LevelInfo,
    @JvmField val currentDay: Int,
    @JvmField val completed: Int,
    @JvmField val total: Int,
    @JvmField val percent: Int,
)
