package items

import app.journey.model.LevelInfo
import com.chad.library.adapter.base.entity.MultiItemEntity

// The row of suggested journeys in the journey list.
class LevelRowItem(@JvmField val journeys: MutableList<LevelInfo>) : MultiItemEntity {
    override val itemType: Int
        get() = 2
}

// The same row under the name the journey list uses.
typealias RecommendItem = LevelRowItem

// A journey card under the name the journey list uses.
typealias Journey = LevelInfo
