/*
 * Keeps a page indicator in step with a ViewPager. On each page selection, the indicator is shown
 * and moved to the new position while that position lies below the view's max page count, and it
 * is hidden otherwise. Scroll progress and scroll state are ignored.
 */
package app.guide

import android.view.View
import androidx.viewpager.widget.ViewPager
import habittracker.todolist.tickit.daily.planner.feature.guide.GuideFlagView

internal class GuideFlagPageListener(
    private val pageCount: GuideFlagView
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // For example, with maxPageCount 4, positions 0 to 3 show the indicator and update it,
        // while position 4 or higher hides it.
        if (position >= 0 && position < pageCount.maxPageCount) {
            pageCount.visibility = View.VISIBLE
            pageCount.updateIndicators(position)
        } else {
            pageCount.visibility = View.GONE
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
