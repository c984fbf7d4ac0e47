/*
 * Binds the new-user guide screen: a ViewPager of guide pages with its progress flag, the back,
 * next, skip and previous controls, and the login tip, login, user name and switch-account texts.
 * bind finds each view under the root and throws as soon as one is absent, so a built binding
 * never holds a null view.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.feature.guide.GuideFlagView

/** The new-user guide: the pages, their progress flag, the page buttons and the login line. */
class ActivityNewUserGuideBinding(
    private val rootView: ConstraintLayout,
    @JvmField val content: View,
    @JvmField val pager: ViewPager,
    @JvmField val flag: GuideFlagView,
    @JvmField val back: View,
    @JvmField val next: View,
    @JvmField val skip: View,
    @JvmField val prev: View,
    @JvmField val loginTip: TextView,
    @JvmField val login: TextView,
    @JvmField val userName: TextView,
    @JvmField val switchAccount: TextView,
) : ViewBinding {
    /** [pager] under the name the Java click listener reads. */
    @JvmField val viewPager: ViewPager = pager

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ActivityNewUserGuideBinding {
            // The view type is taken from the constructor parameter that each call feeds. A
            // missing id throws NullPointerException with the id's resource name.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Lookups run in argument order, so the first absent id is the one reported.
            return ActivityNewUserGuideBinding(
                view as ConstraintLayout,
                find(R.id.guide_content), find(R.id.pager), find(R.id.guide_flag),
                find(R.id.guide_back), find(R.id.guide_next), find(R.id.guide_skip), find(R.id.guide_prev),
                find(R.id.guide_login_tip), find(R.id.guide_login), find(R.id.guide_user_name), find(R.id.guide_switch_account),
            )
        }
    }
}
