package items

import com.chad.library.adapter.base.entity.MultiItemEntity

// The row of joined journeys in the journey list.
class JourneysItem(@JvmField val journeys: List<JourneyItem>) : MultiItemEntity {
    override val itemType: Int
        get() = 1
}
