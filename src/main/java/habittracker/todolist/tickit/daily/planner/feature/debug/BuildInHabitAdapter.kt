/*
 * Binds one row per built-in habit id, looking the habit up in PellaVoUtils.buildInHabitsById and
 * filling in its name, description and icon. The icon is tinted by a colour key chosen from the
 * row position, and that key is also written back onto the shared habit object. A trailing icon
 * shows whether HabitRules.habits already holds a habit with the same name. Ids missing from the
 * map leave the row's views untouched.
 */
package habittracker.todolist.tickit.daily.planner.feature.debug

import android.graphics.PorterDuff
import android.widget.ImageView
import android.widget.TextView
import app.crashreport.OrderMerger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils
import habit.rules.HabitRules
import compat.ResourceUtil

/**
 * A non-null list is copied into a new mutable list, so later changes to the caller's list do not
 * reach the adapter.
 */
class BuildInHabitAdapter(layoutResId: Int, data: List<Long>?) :
    BaseQuickAdapter<Long, BaseViewHolder>(layoutResId, data?.toMutableList()) {
    /** The adapter's context, under the name the rows use. */
    private val mContext: android.content.Context
        get() = context

    override fun convert(helper: BaseViewHolder, id: Long) {
        val habit = PellaVoUtils.buildInHabitsById[id]
        if (habit != null) {
            val habitName = habit.name
            helper.setText(R.id.tv_name, habitName)
            val recommendHabitItemIv = helper.getView<ImageView>(R.id.iv_icon)
            // Background colour cycles with the row position
            var bgKey = 1
            // The pattern repeats every 8 rows: position 0 gives (0+1)%8 = 1, which falls to else
            // and gives key 0. Position 5 gives 6, so key 7, and position 7 gives 0, so key 1.
            when ((helper.layoutPosition + 1) % 8) {
                0 -> bgKey = 1
                2 -> bgKey = 2
                3 -> bgKey = 3
                4 -> bgKey = 4
                5 -> bgKey = 5
                6 -> bgKey = 7
                7 -> bgKey = 6
                else -> bgKey = 0
            }
            // This mutates the habit instance held in the shared map, so other readers of
            // buildInHabitsById see the key from the last bind.
            habit.bgKey = bgKey
            // SRC_IN keeps only the drawable's alpha and paints it in the light colour for bgKey.
            recommendHabitItemIv.setColorFilter(
                ResourceUtil.getColor(
                    mContext,
                    PellaVoUtils.getLightColorRes(bgKey)
                ), PorterDuff.Mode.SRC_IN
            )
            helper.setImageDrawable(
                R.id.iv_icon,
                OrderMerger.loadIconDrawable(habit.iconOrderId, mContext)
            )
            val desTv = helper.getView<TextView>(R.id.tv_content)
            desTv.text = habit.des
            val addHabitIv = helper.getView<ImageView>(R.id.iv_check)
            // The list of existing names is rebuilt on every bind, and the match is by name, not
            // by id.
            val createdHabits: MutableList<String?> = mutableListOf()
            for (item in HabitRules.habits) {
                createdHabits.add(item.name)
            }
            if (createdHabits.contains(habitName)) {
                // The filter must be cleared because a recycled view may still carry the red tint
                // from an earlier "add" bind.
                addHabitIv.clearColorFilter()
                addHabitIv.setImageResource(R.drawable.ic_debug_habit_selected)
            } else {
                addHabitIv.setColorFilter(
                    ResourceUtil.getColor(
                        mContext,
                        R.color.color_red_tip_text_dark
                    ), PorterDuff.Mode.SRC_IN
                )
                addHabitIv.setImageResource(R.drawable.ic_debug_habit_add)
            }
        }
    }
}
