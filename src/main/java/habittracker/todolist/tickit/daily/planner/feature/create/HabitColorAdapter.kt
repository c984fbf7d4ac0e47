/*
 * Shows colour swatches, filling each card with the colour for its colorKey. A second card, id
 * 2131362058, takes the swatch colour when the item is checked or its key equals selectedColor,
 * and alpha_15 otherwise. When checkable is false, keys 8 and above are treated differently: the
 * lock icon is shown, and a marked swatch passes alpha_15 through getBgColor instead of its own
 * key.
 */
package habittracker.todolist.tickit.daily.planner.feature.create

import androidx.cardview.widget.CardView
import model.ButtonItem
import com.chad.library.adapter.base.BaseQuickAdapter
import habittracker.todolist.tickit.daily.planner.feature.create.QuickViewHolder as BaseViewHolder
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils
import compat.ResourceUtil

class HabitColorAdapter(
    list: MutableList<ButtonItem>,
    private val checkable: Boolean,
) : BaseQuickAdapter<ButtonItem, BaseViewHolder>(R.layout.item_create_habit_color_list, list) {
    /**
     * Default -1. A swatch is marked when item.checked is set or its colorKey equals this value;
     * callers must refresh the adapter after changing it.
     */
    @JvmField
    var selectedColor = -1
    private val mContext get() = context

    override fun convert(holder: BaseViewHolder, item: ButtonItem) {
        val ivColor = holder.getView<CardView>(R.id.cardView)
        ivColor.setCardBackgroundColor(ResourceUtil.getColor(mContext, PellaVoUtils.getBgColorRes(item.colorKey)))
        val iv_check = holder.getView<CardView>(2131362058)
        // Example: with checkable false and selectedColor 9, key 9 uses the alpha_15 path, while
        // key 3 with item.checked uses its own colour.
        if (item.checked || item.colorKey == selectedColor) {
            if (checkable) {
                iv_check.setCardBackgroundColor(PellaVoUtils.getBgColor(item.colorKey,mContext))
            }else{
                if (item.colorKey >= 8){
                    iv_check.setCardBackgroundColor(PellaVoUtils.getBgColor(R.color.alpha_15,mContext))
                }else{
                    iv_check.setCardBackgroundColor(PellaVoUtils.getBgColor(item.colorKey,mContext))
                }
            }
        } else {
            iv_check.setCardBackgroundColor(ResourceUtil.getColor(mContext, R.color.alpha_15))
        }
        // With checkable false, only keys of 8 or more show the lock; for example, key 3 has no
        // lock and key 8 does. With checkable true, no swatch shows it.
        if (checkable) {
            holder.setGone(R.id.iv_lock, false)
        } else {
            if (item.colorKey >= 8) {
                holder.setGone(R.id.iv_lock, true)
            } else {
                holder.setGone(R.id.iv_lock, false)
            }
        }
    }
}
