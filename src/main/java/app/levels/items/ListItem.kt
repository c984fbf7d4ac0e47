package app.levels.items

import com.chad.library.adapter.base.entity.MultiItemEntity

// The key steps of a journey, shown as a grid.
class ListItem(val keys: List<Any>) : MultiItemEntity {
    override val itemType: Int
        get() = 1
}
