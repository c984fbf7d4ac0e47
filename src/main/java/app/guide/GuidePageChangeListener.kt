/*
 * Forwards each ViewPager page selection to the onboarding activity. The activity first refreshes
 * its buttons for the new position and then replays its entrance animation. Scroll progress and
 * scroll state are ignored.
 */
package app.guide

import androidx.viewpager.widget.ViewPager
import habittracker.todolist.tickit.daily.planner.feature.guide.NewUserGuideActivity

internal class GuidePageChangeListener(
    private val activity: NewUserGuideActivity
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        activity.updateButtons(position)
        activity.playEntranceAnimation()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
