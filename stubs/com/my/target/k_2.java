// Stand-in for the ad SDK's delayed ad action, not served by any registry: there is no ad to act on.
package com.my.target;

public class k_2 {
    // Runs the delayed action; the stand-in has no ad.
    public void c() {
    }
}
