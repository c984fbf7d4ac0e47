// Stand-in for an ad SDK clickable item, not served by any registry: its click action or url.
package com.my.target;

import android.content.Context;

public class r_2 {
    public interface a_2 {
        void b(Context context);
    }

    public C_2 b;
    public String d;
}
