/*
 * Binds each Habit into a list row: the name, plus an icon looked up from iconId and tinted with a
 * light color chosen from bgId. The activity it holds is used only for the language check that
 * sets right-to-left text.
 */
package habittracker.todolist.tickit.daily.planner.feature.me

import app.util.AppUtils
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import habittracker.todolist.tickit.daily.planner.habitdata.model.Habit
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils

/**
 * Starts with an empty mutable list, so no rows show until data is set.
 */
class ReminderAdapter(activity: ReminderActivity) :
    BaseQuickAdapter<Habit, BaseViewHolder>(2131558563, mutableListOf()) {
    private val activity: ReminderActivity = activity

    override fun convert(holder: BaseViewHolder, item: Habit) {
        // Only languages that AppUtils flags get RTL text direction.
        if (AppUtils.isSpecialLanguage(activity)) {
            holder.getView<TextView>(2131363047).setTextDirection(View.TEXT_DIRECTION_RTL)
        }
        holder.setText(2131363047, item.name)
        val ivIcon = holder.getView<ImageView>(2131362371)
        holder.setImageResource(2131362371, PellaVoUtils.getIconRes(item.iconId))
        // SRC_IN keeps the icon's shape and fills it with the tint color.
        ivIcon.setColorFilter(
            ContextCompat.getColor(context, PellaVoUtils.getLightColorRes(item.bgId)),
            PorterDuff.Mode.SRC_IN
        )
    }
}
