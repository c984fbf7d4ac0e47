/*
 * Lists habit categories as rows with a title, a description and a logo tinted in the category's
 * colour. Taps on layout_all are registered as child clicks, so callers receive them through the
 * adapter's child-click listener rather than the item-click listener.
 */
package habittracker.todolist.tickit.daily.planner.feature.create

import android.graphics.PorterDuff
import android.widget.ImageView
import category.HabitCategory
import com.chad.library.adapter.base.BaseQuickAdapter
import habittracker.todolist.tickit.daily.planner.feature.create.QuickViewHolder as BaseViewHolder
import habittracker.todolist.tickit.daily.planner.R
import compat.ResourceUtil

class HabitCategoryAdapter(
    layoutResId: Int,
    data: List<HabitCategory>?
) : BaseQuickAdapter<HabitCategory, BaseViewHolder>(layoutResId, data?.toMutableList()) {
    private val mContext get() = context

    constructor() : this(R.layout.item_habit_category, null)

    init {
        addChildClickViewIds(R.id.layout_all)
    }

    override fun convert(holder: BaseViewHolder, item: HabitCategory) {

        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_content, item.des)
        val holderView = holder.getView<ImageView>(R.id.iv_logo)
        // item.color is a colour resource id resolved through ResourceUtil; SRC_IN tints only the
        // logo's opaque pixels.
        holderView.setColorFilter(ResourceUtil.getColor(mContext, item.color), PorterDuff.Mode.SRC_IN)

        holderView.setImageResource(item.logo)

        // The line view is kept visible on every row.
        holder.setGone(R.id.line, false)
    }
}
