package app.timer.ui

import androidx.viewpager.widget.ViewPager
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.feature.timer.TimerActivity

class TimerPageChangeListener(
    private val activity: TimerActivity
) : ViewPager.OnPageChangeListener {
    override fun d(
        positionOffset: Float,
        position: Int,
        positionOffsetPixels: Int
    ) {
        activity.binding.viewPager.pageCallback?.onPageScrolled(positionOffset, position % 5, positionOffsetPixels)
    }

    override fun e(state: Int) {
        val pageCallback = activity.binding.viewPager.pageCallback ?: return
        pageCallback.onPageScrollStateChanged(state)
    }

    override fun f(position: Int) {
        val binding = activity.binding
        // Pages repeat every five positions
        val active = position % 5
        val viewPager = binding.viewPager
        val parentView = viewPager.pageCallback
        parentView?.onPageSelected(active)
        binding.indicator1.isChecked = (true and (active==0))
        binding.indicator2.isChecked = (true and (active==0))
        binding.indicator3.isChecked = (true and (active==0))
        val countDownView = binding.countDownView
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
