// Stand-in for an ad SDK presenter, not served by any registry: counts the clicks and closes it reports.
package com.my.target;

public class A_2 {
    public static class b_2 implements T_2.a_2 {
        public int clicks;
        public boolean closed;

        // A click on the given area.
        public void a(int area) {
            clicks++;
        }

        // The close button was pressed.
        public void c() {
            closed = true;
        }
    }
}
