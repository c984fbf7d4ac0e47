/*
 * Binds emoji buttons in a quick adapter. Each row's image comes from a lookup keyed by the item
 * id, and the row root is highlighted while the item is selected.
 */
package habittracker.todolist.tickit.daily.planner.feature.create

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import model.ButtonItem
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils

class EmojiAdapter : BaseQuickAdapter<ButtonItem, BaseViewHolder> {
    // Always throws; use the (layout, list) constructor.
    constructor() : super(0) {
        throw NullPointerException()
    }

    /**
     * The adapter holds a new mutable copy of the list, but the items in it are the same objects.
     */
    constructor(i: Int, list: List<ButtonItem>) : super(i, list.toMutableList())

    override fun convert(holder: BaseViewHolder, item: ButtonItem) {
        val resMap = PellaVoUtils.defaultHabitIds
        val colorMap = PellaVoUtils.colorByHabitId
        val color = colorMap[item.id] ?: R.drawable.bg_mood_love
        holder.setImageResource(R.id.ivEmoji, color)

        if (item.selected) {
            holder.setBackgroundResource(R.id.layoutRoot, R.drawable.shape_round_mood_bg_selected)
        } else {
            // Resource 0 removes the highlight from a recycled row.
            holder.setBackgroundResource(R.id.layoutRoot, 0)
        }
    }
}
