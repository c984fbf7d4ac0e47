// Stand-in for the ad SDK's interstitial engine, not served by any registry: it has no ad to show.
package com.my.target;

public class c_2 {
    // Reports that no ad came; the stand-in has nobody to tell.
    public void t() {
    }
}
