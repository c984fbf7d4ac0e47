package items

import app.journey.model.LevelInfo
import com.chad.library.adapter.base.entity.MultiItemEntity

// The row of suggested journeys in the journey list.
class LevelRowItem(@JvmField val journeys: List<LevelInfo>) : MultiItemEntity {
    override val itemType: Int
        get() = 2
}
