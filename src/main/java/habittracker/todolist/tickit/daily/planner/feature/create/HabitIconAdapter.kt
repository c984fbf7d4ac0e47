/*
 * Adapter that shows habit icons in cards. Each card shows the icon for the item's iconId. The
 * card gets the light color for tintIndex when the item is flagged isItemType or matches
 * selectedId, and the theme title color otherwise.
 */
package habittracker.todolist.tickit.daily.planner.feature.create

import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils
import model.ButtonItem
import compat.ResourceUtil

class HabitIconAdapter(val tintIndex: Int, list: MutableList<ButtonItem>) :
    BaseQuickAdapter<ButtonItem, BaseViewHolder>(R.layout.task_manager_item_habit_icon, list) {
    // The icon shown as chosen; selectedIndex is its field for Java callers.
    @JvmField
    var selectedIndex = -1
    /**
     * Reads return selectedIndex, and writes update both selectedIndex and this property's own
     * field.
     */
    var selectedId = -1
        get() = selectedIndex
        set(value) { field = value; selectedIndex = value }
    private val mContext get() = context

    override fun convert(holder: BaseViewHolder, item: ButtonItem) {
        val habitId = item.iconId
        holder.setImageResource(R.id.iv_icon, PellaVoUtils.getIconRes(habitId))
        val card = holder.getView<CardView>(R.id.card_view)
        // The light tint is used when either condition holds, so an isItemType item stays tinted
        // even when it is not selected.
        if (!item.isItemType && habitId != selectedId) {
            card.setCardBackgroundColor(
                ResourceUtil.getColor(
                    mContext,
                    R.color.task_manager_color_title_theme
                )
            )
        } else {
            card.setCardBackgroundColor(
                ResourceUtil.getColor(
                    mContext,
                    PellaVoUtils.getLightColorRes(tintIndex)
                )
            )
            holder.getLayoutPosition()
        }
        // Layout positions 0 to 3 get no top margin, and position 4 onward gets
        // universal_margin_xl. Both branches assign the margin because a recycled holder keeps its
        // old params.
        if (holder.getLayoutPosition() <= 3) {
            val cardLayoutParams: ViewGroup.MarginLayoutParams =
                card.getLayoutParams() as ConstraintLayout.LayoutParams
            cardLayoutParams.topMargin = 0
            card.setLayoutParams(cardLayoutParams)
        } else {
            val cardLayoutParams: ViewGroup.MarginLayoutParams =
                card.getLayoutParams() as ConstraintLayout.LayoutParams
            cardLayoutParams.topMargin =
                mContext.getResources().getDimensionPixelSize(R.dimen.universal_margin_xl)
            card.setLayoutParams(cardLayoutParams)
        }
    }
}
