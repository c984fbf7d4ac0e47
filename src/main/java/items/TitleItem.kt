package items

import com.chad.library.adapter.base.entity.MultiItemEntity

// A section title of the journey list.
class TitleItem(@JvmField val title: Int) : MultiItemEntity {
    override val itemType: Int
        get() = 3
}
