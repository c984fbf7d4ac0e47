// Stand-in for an ad SDK card view, not served by any registry: hands clicks on its parts to its listener.
package com.my.target;

import android.view.View;

public class t_2 {
    public ClickTarget e;

    /** Counts clicks on the views of the ad. */
    public static class ClickTarget {
        public Object a;
        public int clicks;

        // A click on a view of the ad, with the area that was clicked.
        public void a(View view, int area) {
            clicks++;
        }
    }
}
