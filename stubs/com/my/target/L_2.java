// Stand-in for the ad SDK's native ad engine, not served by any registry: records card clicks.
package com.my.target;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class L_2 {
    public static class a_2 {
        public final L_2 a;

        public a_2(L_2 engine) {
            this.a = engine;
        }
    }

    public r7.j_2 d;
    public final List<r7.w_2> clicked = new ArrayList<>();

    public void b(r7.w_2 card, Object view, int source, Context context) {
        clicked.add(card);
    }
}
