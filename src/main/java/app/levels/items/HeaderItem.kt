package app.levels.items

import com.chad.library.adapter.base.entity.MultiItemEntity

// Section title of a journey introduction.
class HeaderItem(val title: Int) : MultiItemEntity {
    override val itemType: Int
        get() = 0
}
