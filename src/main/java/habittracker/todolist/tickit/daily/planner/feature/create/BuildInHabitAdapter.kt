/*
 * Binds each habit id in the list to a row showing the name, the description, and an icon tinted
 * with a colour picked from the row's position. It also shows a check mark that is filled when a
 * habit with the same name already exists in HabitRules. Ids with no entry in
 * PellaVoUtils.buildInHabits are not bound.
 */
package habittracker.todolist.tickit.daily.planner.feature.create

import android.graphics.PorterDuff
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import habittracker.todolist.tickit.daily.planner.feature.create.QuickViewHolder as BaseViewHolder
import habit.rules.HabitRules
import ext.IconUtils
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils
import compat.ResourceUtil

class BuildInHabitAdapter :
    BaseQuickAdapter<Long, BaseViewHolder>(R.layout.item_build_in_habit) {

    private val mContext get() = context

    /** Animates the items as they first show. */
    fun openLoadAnimation() {
        animationEnable = true
    }

    override fun convert(holder: BaseViewHolder, item: Long) {
        val habit = PellaVoUtils.buildInHabits[item]
        // Ensure habit is not null before accessing its properties
        if (habit != null) {
            val name = habit.name
            holder.setText(R.id.tv_name, name)
            val imageView = holder.getView<ImageView>(R.id.iv_icon)
            val position = holder.layoutPosition
            // The colour key repeats every 8 rows. Positions 0 to 7 get keys 0, 2, 3, 4, 5, 7, 6,
            // 1; for example, position 7 gives (7+1)%8 = 0, which maps to key 1.
            val key = when ((position + 1) % 8) {
                0 -> 1
                2 -> 2
                3 -> 3
                4 -> 4
                5 -> 5
                6 -> 7
                7 -> 6
                else -> 0
            }
            // Stores the key on the habit object from PellaVoUtils.buildInHabits, the same lookup
            // BuildInHabitActivity uses to pass the habit to the editor.
            habit.bgKey = key
            val colorId = PellaVoUtils.getBgColorRes(key)
            imageView.setColorFilter(ResourceUtil.getColor(mContext, colorId), PorterDuff.Mode.SRC_IN)

            holder.setImageDrawable(R.id.iv_icon, IconUtils.getIconDrawable(habit.iconOrderId, mContext))

            holder.getView<TextView>(R.id.tv_content).text = habit.des

            val iv_check = holder.getView<ImageView>(R.id.iv_check)
            // Matches by name, the same test the activity's click handler uses to decide whether
            // to show the already-exists dialog.
            val predefinedHabitNames = HabitRules.habits.map { it.name }
            if (predefinedHabitNames.contains(name)) {
                iv_check.clearColorFilter()
                iv_check.setImageResource(R.drawable.ic_check_oval)
            } else {
                iv_check.setColorFilter(ResourceUtil.getColor(mContext, R.color.alpha_30), PorterDuff.Mode.SRC_IN)
                iv_check.setImageResource(R.drawable.ic_check_bg)
            }
            // The divider is gone on every row except the last one.
            holder.setGone(R.id.divider, holder.adapterPosition != itemCount - 1)
        }
    }
}
