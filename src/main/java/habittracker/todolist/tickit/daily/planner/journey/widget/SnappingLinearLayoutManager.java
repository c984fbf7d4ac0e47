package habittracker.todolist.tickit.daily.planner.journey.widget;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Layout manager that sends each smooth scroll request through a new SnapScroller aimed at the given
 * position.
 */
public class SnappingLinearLayoutManager extends LinearLayoutManager {

    /**
     * Both snap preferences are fixed at -1 (start) whatever the scroll, and the scroll vector answers from the enclosing
     * manager instead of this scroller.
     */
    public final class SnapScroller extends LinearSmoothScroller {

        public SnapScroller(Context context) {
            super(context);
        }

        @Override
        public final int getHorizontalSnapPreference() {
            return -1;
        }

        @Override
        public final int getVerticalSnapPreference() {
            return -1;
        }

        @Override
        public final PointF computeScrollVectorForPosition(int i) {
            return SnappingLinearLayoutManager.this.computeScrollVectorForPosition(i);
        }

    }

    public SnappingLinearLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    public SnappingLinearLayoutManager(Context context) {
        super(context);
    }

    /** Scrolls the list laid out in the given view so that the item at position comes first. */
    public final void scrollToPositionWithOffset(View list, int position) {
        scrollToPositionWithOffset(position, 0);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is made on every call, so nothing carries over from a previous request.
        RecyclerView.SmoothScroller smoothScroller = new SnapScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
