// Stand-in for fragment transition internals, not served under this name: the pending operations of a container.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class O_2 {
    public ViewGroup a;
    public final List<c_2> b = new ArrayList<>();

    /** An operation on one fragment's view. */
    public static class c_2 {
        public b_2 a;
        public FragmentView c;

        /** The state a view ends in. */
        public static class b_2 {
            public int visibility = View.VISIBLE;

            public void a(View view, ViewGroup container) {
                view.setVisibility(visibility);
            }
        }
    }

    public static class b_2 extends c_2 {
    }

    /** The fragment an operation works on, by its view. */
    public static class FragmentView {
        public View Q;
    }
}
