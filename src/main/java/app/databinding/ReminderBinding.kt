/*
 * Carries the reminder screen's views as constructor values. `bind` fills them by id lookups under
 * the given root. A lookup that finds nothing throws `NullPointerException` with the missing
 * resource name, so a built binding holds no null views. The parameters come in four triples, each
 * a switch, a time button and a repeat button, followed by the sound row, its label, the tip text
 * and the list.
 */
package app.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.widget.ButtonLayout

/** Views of the reminder screen: four day-part reminders, the sound row and the habit list. */
class ReminderBinding(
    private val rootView: LinearLayout,
    @JvmField val firstReminderSwitch: SwitchCompat,
    @JvmField val firstTimeButton: ButtonLayout,
    @JvmField val firstRepeatButton: ButtonLayout,
    @JvmField val secondReminderSwitch: SwitchCompat,
    @JvmField val secondTimeButton: ButtonLayout,
    @JvmField val secondRepeatButton: ButtonLayout,
    @JvmField val thirdReminderSwitch: SwitchCompat,
    @JvmField val thirdTimeButton: ButtonLayout,
    @JvmField val thirdRepeatButton: ButtonLayout,
    @JvmField val fourthReminderSwitch: SwitchCompat,
    @JvmField val fourthTimeButton: ButtonLayout,
    @JvmField val fourthRepeatButton: ButtonLayout,
    @JvmField val soundRow: View,
    @JvmField val soundLabel: TextView,
    @JvmField val tipView: TextView,
    @JvmField val recyclerView: RecyclerView,
) : ViewBinding {

    /**
     * Returns the root typed as `LinearLayout`, narrower than the `View` that `ViewBinding`
     * declares.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Lets Java call `ReminderBinding.bind(view)` without going through `Companion`.
         */
        @JvmStatic
        fun bind(view: View): ReminderBinding {
            // The view type of each call is taken from the constructor parameter it fills, so the
            // ids below must keep the parameter order. The resource name is looked up only when a
            // view is missing.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The root cast is the first argument evaluated, so a non-`LinearLayout` root throws
            // `ClassCastException` before any child lookup runs.
            return ReminderBinding(
                view as LinearLayout,
                find(R.id.switch_reminder_first), find(R.id.btn_time_first), find(R.id.btn_repeat_first),
                find(R.id.switch_reminder_second), find(R.id.btn_time_second), find(R.id.btn_repeat_second),
                find(R.id.switch_reminder_third), find(R.id.btn_time_third), find(R.id.btn_repeat_third),
                find(R.id.switch_reminder_fourth), find(R.id.btn_time_fourth), find(R.id.btn_repeat_fourth),
                find(R.id.row_sound), find(R.id.tv_sound_label), find(R.id.tv_habit_tip), find(R.id.recyclerView),
            )
        }
    }
}
