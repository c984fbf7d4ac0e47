// Stand-in for the ad SDK's standard banner engine, not served by any registry: shows what it is given.
package com.my.target;

import android.view.View;

import app.ui2.V1_2;

public class t0_2 {
    /** The banner view. */
    public View a;
    /** Reloads the banner. */
    public c_2 d = new c_2();
    /** Whether the banner reloads on its own. */
    public boolean h;
    /** The reload delay in milliseconds. */
    public int i;
    /** The ad on show. */
    public V1_2 current;

    // Takes the new ad.
    public void b(V1_2 ad) {
        current = ad;
    }

    public static class c_2 implements Runnable {
        @Override
        public void run() {
        }
    }
}
