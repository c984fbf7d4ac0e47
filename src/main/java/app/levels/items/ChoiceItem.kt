package app.levels.items

import com.chad.library.adapter.base.entity.MultiItemEntity

// What to expect from a journey: string resources, one line each.
class ChoiceItem(val expects: List<Int>) : MultiItemEntity {
    override val itemType: Int
        get() = 2
}
