/*
 * Keeps the activity's page indicator and count-down view in step with the endless timer pager.
 * Raw pager positions are folded with % 5 onto the five indicator slots before they are forwarded.
 */
package app.timer.ui

import androidx.viewpager.widget.ViewPager
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.feature.timer.TimerActivity

class TimerPageChangeListener(
    private val activity: TimerActivity
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // Offsets pass through unchanged and only the position is folded; for example, position 13
        // reports slot 3.
        activity.binding.indicator.onPageScrolled(position % 5, positionOffset, positionOffsetPixels)
    }

    override fun onPageScrollStateChanged(state: Int) {
        activity.binding.indicator.onPageScrollStateChanged(state)
    }

    override fun onPageSelected(position: Int) {
        val binding = activity.binding
        // Pages repeat every five positions
        val active = position % 5
        binding.indicator.onPageSelected(active)
        val countDownView = binding.countDownView
        // Slot 0 of each cycle, such as positions 0, 5 or 10, draws the count-down in
        // colorPrimary, and every other slot uses colorOnSurface. The invalidate call below makes
        // the new color appear.
        if (position % 5 == 0) {
            countDownView.setColor(activity.resources.getColor(R.color.colorPrimary))
        } else {
            countDownView.setColor(
                activity.resources.getColor(R.color.colorOnSurface)
            )
        }
        countDownView.invalidate()
    }
}
