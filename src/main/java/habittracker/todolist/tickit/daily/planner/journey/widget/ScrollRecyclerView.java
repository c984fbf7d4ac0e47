/*
 * RecyclerView that decides for itself whether to take over a gesture from its children. It
 * records the active pointer and its rounded start point on down or on an extra pointer down. On a
 * move it intercepts only when the drag passes touchSlop along an axis the layout manager can
 * scroll, and that axis dominates unless both axes scroll. Children cannot veto this, because
 * disallow requests are ignored, and touchSlop is kept in step with setScrollingTouchSlop.
 */
package habittracker.todolist.tickit.daily.planner.journey.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollRecyclerView extends RecyclerView {
    /**
     * -1 means no pointer recorded yet; it is set on down or on an extra pointer down.
     */
    public int activePointerId = -1;
    public int initialTouchX;
    public int initialTouchY;
    public int touchSlop;

    public ScrollRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Stop a running fling before the new gesture is handled
        if (getScrollState() == 2) {
            stopScroll();
        }
        int actionMasked = motionEvent.getActionMasked();
        int actionIndex = motionEvent.getActionIndex();
        // Adding 0.5 before the cast rounds positive coordinates to the nearest pixel, so 12.6
        // becomes 13.
        if (actionMasked == 0) {
            this.activePointerId = motionEvent.getPointerId(0);
            this.initialTouchX = (int) (motionEvent.getX() + 0.5f);
            this.initialTouchY = (int) (motionEvent.getY() + 0.5f);
            return super.onInterceptTouchEvent(motionEvent);
        } else if (actionMasked == 2) {
            int findPointerIndex = motionEvent.findPointerIndex(this.activePointerId);
            if (findPointerIndex < 0) {
                // If the tracked pointer is absent from this event, the move is never intercepted.
                return false;
            }
            int x = (int) (motionEvent.getX(findPointerIndex) + 0.5f);
            int y = (int) (motionEvent.getY(findPointerIndex) + 0.5f);
            if (getScrollState() == 1) {
                // Already dragging (state 1), so RecyclerView's own handling continues unfiltered.
                return super.onInterceptTouchEvent(motionEvent);
            }
            int deltaX = x - this.initialTouchX;
            int deltaY = y - this.initialTouchY;
            boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
            boolean canScrollVertically = getLayoutManager().canScrollVertically();
            // Example for a vertical-only list with slop 8: dx 20 and dy 5 gives no intercept,
            // because horizontal scroll is off and 5 ≤ 8. dx 30 and dy 12 gives none either,
            // because 12 < 30 and horizontal scroll is off. dx 3 and dy 12 intercepts.
            boolean horizontalDrag = canScrollHorizontally && Math.abs(deltaX) > this.touchSlop
                    && (Math.abs(deltaX) >= Math.abs(deltaY) || canScrollVertically);
            boolean verticalDrag = canScrollVertically && Math.abs(deltaY) > this.touchSlop
                    && (Math.abs(deltaY) >= Math.abs(deltaX) || canScrollHorizontally);
            // Short-circuiting means super never sees moves that fail the test, and even a passing
            // move is intercepted only if super agrees.
            return (verticalDrag || horizontalDrag) && super.onInterceptTouchEvent(motionEvent);
        } else if (actionMasked != 5) {
            // Up, cancel and pointer-up go straight to super; pointer-up does not change
            // activePointerId, so if that pointer lifted, later moves fail findPointerIndex and
            // are not intercepted.
            return super.onInterceptTouchEvent(motionEvent);
        } else {
            // The newest pointer becomes the tracked one, and its position becomes the new start
            // point for the slop test.
            this.activePointerId = motionEvent.getPointerId(actionIndex);
            this.initialTouchX = (int) (motionEvent.getX(actionIndex) + 0.5f);
            this.initialTouchY = (int) (motionEvent.getY(actionIndex) + 0.5f);
            return super.onInterceptTouchEvent(motionEvent);
        }
    }

    /**
     * Empty on purpose in effect: child requests to stop interception are dropped, so the checks
     * above always run.
     */
    @Override
    public final void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        // 0 and 1 are RecyclerView's default and paging slop constants; any other value leaves
        // touchSlop unchanged here.
        if (slopConstant == 0) {
            this.touchSlop = viewConfiguration.getScaledTouchSlop();
        } else if (slopConstant == 1) {
            this.touchSlop = viewConfiguration.getScaledPagingTouchSlop();
        }
    }
}
