package items

import com.chad.library.adapter.base.entity.MultiItemEntity

// The row of joined journeys in the journey list.
class JourneysItem(@JvmField val journeys: MutableList<JourneyItem>) : MultiItemEntity {
    override val itemType: Int
        get() = 1
}

// The same row under the name the journey list uses.
typealias RecentItem = JourneysItem
