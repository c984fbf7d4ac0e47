// Stand-in for the ad SDK's statistics sender, not served by any registry: logs the event instead of sending it.
package r7;

import android.content.Context;

public final class o_2 {
    public static void e(Object stats, String event, int source, Context context) {
        W1.d_2.g("AdSdk", "stat " + event + " from " + source);
    }
}
