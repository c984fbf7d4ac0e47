package habittracker.todolist.tickit.daily.planner.journey.widget;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.t_2;

/**
 * Layout manager that sends each D0 request through a new SnapScroller aimed at the given
 * position.
 */
public class SnappingLinearLayoutManager extends LinearLayoutManager {

    /**
     * Both i() and j() are fixed at -1 whatever the scroll, and a(int) answers from the enclosing
     * manager instead of this scroller.
     */
    public final class SnapScroller extends t_2 {

        public SnapScroller(Context context) {
            super(context);
        }

        @Override
        public final int i() {
            return -1;
        }

        @Override
        public final int j() {
            return -1;
        }

        @Override
        public final PointF a(int i) {
            return SnappingLinearLayoutManager.this.a(i);
        }

    }

    public SnappingLinearLayoutManager(int orientation) {
        super(orientation);
    }

    @Override
    public final void D0(RecyclerView recyclerView, int position) {
        // A new scroller is made on every call, so nothing carries over from a previous request.
        RecyclerView.w_2 smoothScroller = new SnapScroller(recyclerView.getContext());
        smoothScroller.a = position;
        E0(smoothScroller);
    }
}
