/*
 * Binds the timer reminder sheet: a FrameLayout root with an inner container, the list of
 * elements, a permission-setting button, a close button, and the overlay and auto-close switches
 * with their labels, grouped in Switches. bind throws if any view is absent, so a built binding
 * holds no null view.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import habittracker.todolist.tickit.daily.planner.R

/** The timer reminder sheet: the reminder sounds, two switches, the permission and close buttons. */
class ActivityTimerReminderBinding(
    private val rootView: FrameLayout,
    @JvmField val container: ConstraintLayout,
    @JvmField val rvElements: RecyclerView,
    @JvmField val btnPermissionSetting: TextView,
    @JvmField val btnClose: View,
    @JvmField val switches: Switches,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    /** The two switch rows with their labels. */
    class Switches(
        @JvmField val switchOverlay: SwitchCompat,
        @JvmField val switchAutoClose: SwitchCompat,
        @JvmField val tvSwitchLabelOverlay: TextView,
        @JvmField val tvSwitchLabelAutoClose: TextView,
    )

    companion object {
        @JvmStatic
        fun bind(view: View): ActivityTimerReminderBinding {
            // The generic lookup takes its view type from where each result is passed, and reports
            // a missing id by its resource name.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments are evaluated left to right, so the four Switches views are looked up
            // last, after the close button.
            return ActivityTimerReminderBinding(
                view as FrameLayout,
                find(R.id.container), find(R.id.rv_elements), find(R.id.btn_permission_setting), find(R.id.btn_close),
                Switches(find(R.id.switch_overlay), find(R.id.switch_auto_close),
                    find(R.id.tv_switch_label_overlay), find(R.id.tv_switch_label_auto_close)),
            )
        }
    }
}
