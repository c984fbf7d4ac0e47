/*
 * A ViewPager whose swiping can be turned off. While canScroll is false, both touch hooks return
 * false without calling the ViewPager code, so drags neither change the page nor get consumed.
 */
package habittracker.todolist.tickit.daily.planner.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CannotScrollViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    var canScroll = false

    public override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return (this.canScroll && super.onInterceptTouchEvent(event))
    }

    @SuppressLint("ClickableViewAccessibility")
    public override fun onTouchEvent(event: MotionEvent): Boolean {
        return (this.canScroll && super.onTouchEvent(event))
    }
}
