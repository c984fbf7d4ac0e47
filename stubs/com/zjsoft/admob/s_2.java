// Stand-in for the maker's ad library: the open ad's paid-event source, not served by any registry.
package com.zjsoft.admob;

import android.content.Context;

/** An open ad's context and the loader that holds it. */
public class s_2 {
    public final Context a;
    public final r_2 b;

    public s_2(Context a, r_2 b) {
        this.a = a;
        this.b = b;
    }
}
