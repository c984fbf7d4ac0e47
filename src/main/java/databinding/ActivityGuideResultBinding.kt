/*
 * Binds the guide's last screen, keeping its LinearLayout root and the start button.
 */
package databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import habittracker.todolist.tickit.daily.planner.R

/** The guide's last screen and its start button. */
class ActivityGuideResultBinding(private val rootView: LinearLayout, @JvmField val button: View) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ActivityGuideResultBinding {
            // The button is looked up before the root is cast. A missing button throws
            // NullPointerException naming the id's resource name, and a root that is not a
            // LinearLayout then throws ClassCastException.
            val button = ViewBindings.findChildViewById<View>(view, R.id.guide_result_button)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.guide_result_button))
            return ActivityGuideResultBinding(view as LinearLayout, button)
        }
    }
}
