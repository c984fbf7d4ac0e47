// Stand-in for an ad SDK view controller, not served by any registry: shown state, its media view and click handler.
package com.my.target;

import android.content.Context;

import app.ui2.ViewabilityTracker;

public class E_2 {
    public static class ClickHandler {
        public int clicks;

        public void g(Object ad, Context context) {
            clicks++;
        }
    }

    public boolean x;
    public final ViewabilityTracker d;
    public w_2 s;
    public final ClickHandler c = new ClickHandler();
    public Object a;

    public E_2(Context context) {
        this.d = new ViewabilityTracker(context);
    }

    // Stops the running media.
    public void m() {
        x = false;
        if (s != null) {
            s.i();
        }
    }
}
