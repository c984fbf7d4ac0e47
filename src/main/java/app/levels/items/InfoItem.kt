package app.levels.items

import com.chad.library.adapter.base.entity.MultiItemEntity

// The personalised plans of a journey.
class InfoItem(val items: List<CardItem>) : MultiItemEntity {
    override val itemType: Int
        get() = 3
}
