package app.levels.items

import com.chad.library.adapter.base.entity.MultiItemEntity

// Bottom of a journey introduction.
class FooterItem : MultiItemEntity {
    override val itemType: Int
        get() = 4
}
