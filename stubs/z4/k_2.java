// Stand-in for the Google Mobile Ads SDK (not served by any registry): its client log.
package z4;

import android.util.Log;

public class k_2 {
    public static void d(String msg) {
        Log.e("Ads", msg);
    }
}
