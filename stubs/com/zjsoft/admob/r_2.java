// Stand-in for the maker's ad library: the open ad loader, not served by any registry.
package com.zjsoft.admob;

/** The loaded open ad with its unit id and placement. */
public class r_2 {
    public String k;
    public String h;
    public OpenAd d;

    /** A loaded open ad. */
    public interface OpenAd {
        n4.v_2 getResponseInfo();
    }
}
