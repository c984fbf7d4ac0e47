// Stand-in for the fragment-navigation library's set of transition animations (shortened name),
// not served by any registry: the exit (b) and enter (e) animations a fragment plays.
package jb;

import android.view.animation.Animation;

public class b_2 {
    public Animation b;
    public Animation e;
}
