// Stand-in for an ad SDK media view, not served by any registry: hands clicks on its parts to its listener.
package com.my.target;

public class s0_2 {
    public t_2.ClickTarget p;
    /** The video player behind the view. */
    public l0_2 x;
}
