package habittracker.todolist.tickit.daily.planner.feature.create

import androidx.cardview.widget.CardView
import model.ButtonItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils
import compat.ResourceUtil

class HabitColorAdapter(
    list: MutableList<ButtonItem>,
    private val checkable: Boolean,
) : BaseQuickAdapter<ButtonItem, BaseViewHolder>(R.layout.item_create_habit_color_list, list) {
    var selectedColor = -1

    override fun convert(holder: BaseViewHolder, item: ButtonItem) {
        val ivColor = holder.getView<CardView>(R.id.cardView)
        ivColor.setCardBackgroundColor(ResourceUtil.getColor(context, PellaVoUtils.getBgColorRes(item.id)))
        val iv_check = holder.getView<CardView>(2131362058)
        if (item.selected || item.id == selectedColor) {
            if (checkable) {
                iv_check.setCardBackgroundColor(PellaVoUtils.getBgColor(item.id,context))
            }else{
                if (item.id >= 8){
                    iv_check.setCardBackgroundColor(PellaVoUtils.getBgColor(R.color.alpha_15,context))
                }else{
                    iv_check.setCardBackgroundColor(PellaVoUtils.getBgColor(item.id,context))
                }
            }
        } else {
            iv_check.setCardBackgroundColor(ResourceUtil.getColor(context, R.color.alpha_15))
        }
        if (checkable) {
            holder.setGone(R.id.iv_lock, true)
        } else {
            if (item.id >= 8) {
                holder.setGone(R.id.iv_lock, false)
            } else {
                holder.setGone(R.id.iv_lock, true)
            }
        }
    }
}
