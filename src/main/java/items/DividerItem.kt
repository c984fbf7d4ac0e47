package items

import com.chad.library.adapter.base.entity.MultiItemEntity

// The bottom of the journey list.
class DividerItem : MultiItemEntity {
    override val itemType: Int
        get() = 4
}
