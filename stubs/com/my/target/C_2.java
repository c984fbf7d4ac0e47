// Stand-in for an ad SDK click action, not served by any registry: opens its url once.
package com.my.target;

import android.content.Context;

public class C_2 {
    public final String url;
    private boolean opened;

    public C_2(String url) {
        this.url = url;
    }

    // Whether the action already ran.
    public boolean d() {
        return opened;
    }

    public void b(Context context) {
        opened = true;
        W1.d_2.f(url, null, null, null, context);
    }
}
